package app.shared.core.ui.page.main;

import com.norsaza.mydays.ui.page.main.LoginFragment;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.data.AppConfig;
import lib.app.core.util.device.DeviceUuid;

/**
 * Push registration after login: keeps the device token in AppConfig.deviceToken and binds the
 * device uuid as an alias under AppConfig.pushTag.
 */
public class PushRegisterCallback implements IUmengRegisterCallback {
    private final PushAgent pushAgent;

    public PushRegisterCallback(LoginFragment fragment, PushAgent pushAgent) {
        this.pushAgent = pushAgent;
    }

    @Override
    public void onSuccess(String deviceToken) {
        AppConfig.deviceToken = deviceToken;
        pushAgent.addAlias(DeviceUuid.getUuid(), AppConfig.pushTag, (success, message) -> {
        });
    }

    @Override
    public void onFailure(String s, String s1) {
    }
}
