/*
 * Shows one reminder's day count, title and date, read from the "REMIND" argument, and routes its
 * buttons. Close goes back, while edit and share open RemindEditFragment or RemindShareFragment
 * with the same reminder, but only when AppConfig holds an ACCOUNT_ID. Without one, quickLogin
 * starts the one-key login through AuthSdk. A successful token is exchanged in loginWithToken,
 * which stores ACCOUNT_ID and TOKEN for the next tap, while a failed auth step opens LoginFragment
 * instead. The page also closes itself when the shared view-model reports that a reminder was
 * updated or deleted.
 */
package com.norsaza.mydays.ui.page.remind;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.RemindRequestViewModel;
import com.norsaza.mydays.bridge.status.remind.RemindShowViewModel;
import com.norsaza.mydays.data.bean.LoginBean;
import com.norsaza.mydays.data.bean.QuickLoginBean;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.FragmentRemindShowBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.main.LoginFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import lib.login.sdk.AuthSdk;
import lib.login.sdk.listener.LoginAuthCallback;
import lib.login.sdk.listener.OneKeyLoginCallback;
import lib.common.util.helper.DeviceInfo;
import app.data.AppConfig;
import net.melsatia.JsonCallback;
import page.navigation.FragmentNavigator;
import app.util.VersionUtil;
import lib.app.core.util.device.DeviceUuid;

/**
 * 事件
 */
public class RemindShowFragment extends TheDayBaseFragment {

    /* 事件.*/
    public ResultFactory.Remind remind;

    /*事件详情ViewModel*/
    public RemindShowViewModel viewModel;

    /*事件详情binding*/
    public FragmentRemindShowBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 接收上一个页面传来的参数
        Bundle bundle = getArguments();
        // Set before onCreateView so updateViewModel can read it; the same object is passed on to
        // the edit and share pages.
        remind = (null == bundle ? null : bundle.getParcelable("REMIND"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(RemindShowViewModel.class);
        ViewModelProviders.of(this).get(RemindRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_show, container, false);
        binding = FragmentRemindShowBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Fills the view-model before the view is returned, so the first layout already shows the
        // reminder.
        updateViewModel();
        binding.setListener(new ShowClickHandler());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Besides wiring the title bar, this registers observers on sharedViewModel, with this
        // fragment as lifecycle owner, so that a reminder update or deletion reported elsewhere
        // pops this page.
        super.onViewCreated(view, savedInstanceState);

        // 初始化工具栏按钮点击事件
        binding.titleBar.leftImage.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        // Closing needs no login, unlike the edit button below.
        binding.titleBar.leftImage.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(this));

        binding.titleBar.rightImage.setImageDrawable(getResources().getDrawable(R.drawable.remind_edit));
        binding.titleBar.rightImage.setOnClickListener(v -> {
            // An empty ACCOUNT_ID means no stored account; the tap then only starts login and does
            // not open the editor, so the user has to tap again once login has stored an id.
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                quickLogin();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("REMIND", remind);
            FragmentNavigator.getInstance().navigateWithoutFinish(this, RemindEditFragment.class, bundle);
        });

        // 编辑事件
        sharedViewModel.remindUpdate.observe(this, remind -> FragmentNavigator.getInstance().goBack(this));
        // 删除事件
        sharedViewModel.remindDelete.observe(this, remind -> FragmentNavigator.getInstance().goBack(this));
    }

    // 展示事件详情内容
    public final void updateViewModel() {
        // Example: a surplus of -3 shows 3 with the haiyou prefix, a surplus of 5 shows 5 with
        // yjjing, and zero falls in the haiyou case.
        viewModel.dayCount.set(String.valueOf(Math.abs(remind.getSurplusDay())));
        viewModel.countPrefix.set(getString((0 >= remind.getSurplusDay()) ? R.string.haiyou : R.string.yjjing));
        viewModel.dayUnit.set("天");
        viewModel.title.set(remind.getTitle());

        // When VersionUtil.isEmpty reports the week empty it is reset to an empty string, so a
        // SOLAR date then ends in just the date and a trailing space.
        if (VersionUtil.isEmpty(remind.getWeek())) {
            remind.setWeek("");
        }
        // Only SOLAR reminders get the week appended after a space; other calendar types show the
        // sort date alone.
        String dateText = remind.getSortDate() + (!remind.getCalendarType().equals("SOLAR") ? "" : (" " + remind.getWeek()));
        viewModel.dateText.set(dateText);
    }

    public class ShowClickHandler {

        // 打开事件分享页面
        public void openShare() {

            // Same account gate as the edit button: without an ACCOUNT_ID the share page is not
            // opened on this tap.
            if (TextUtils.isEmpty(AppConfig.getString("ACCOUNT_ID"))) {
                quickLogin();

            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("REMIND", remind);
                FragmentNavigator.getInstance().navigateWithoutFinish(RemindShowFragment.this, RemindShareFragment.class, bundle);
            }
        }
    }

    public void quickLogin() {
        // One Gson instance serves the one-key callback below for parsing its result.
        Gson gson = new Gson();
        AuthSdk.getInstance()
                .login(true, new LoginAuthCallback() {
                    @Override
                    public void onResult(int code, String result) {
                        // Any code other than 1000 from the auth step falls back to the full
                        // LoginFragment, opened from the parent fragment rather than from this
                        // one.
                        if (1000 != code)
                            FragmentNavigator.getInstance().navigateWithoutFinish(RemindShowFragment.this.getParentFragment(), LoginFragment.class);
                    }
                }, new OneKeyLoginCallback() {
                    @Override
                    public void onResult(int code, String result) {
                        if (1000 == code) {
                            // On code 1000 the result string is parsed as JSON into
                            // QuickLoginBean, and its token is exchanged for an account.
                            QuickLoginBean quickLoginBean = gson.fromJson(result, QuickLoginBean.class);
                            loginWithToken(quickLoginBean.getToken());
                        }
                    }
                });
    }

    public final void loginWithToken(String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appName", "MYDAYS");
        // The brand is sent upper-cased, while the model is sent as reported.
        jsonObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        jsonObject.addProperty("channel", "mkxm");
        jsonObject.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        jsonObject.addProperty("deviceType", "ANDROID");
        // Concatenating with an empty string turns a null token or version into the text null
        // instead of leaving the field out.
        jsonObject.addProperty("token", "" + token);
        jsonObject.addProperty("version", "" + AppConfig.getVersionName());
        jsonObject.addProperty("uuid", DeviceUuid.getUuid());
        // The JSON object goes up as the raw request body, and JsonCallback parses the reply into
        // LoginBean.
        OkGo.<LoginBean>post("https://apps.service.example/app/common/quickLogin").upJson(jsonObject.toString())
                .execute(new JsonCallback<LoginBean>() {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        // Only a non-null response with a body is stored; the ACCOUNT_ID written
                        // here is what the edit and share taps check, so later taps skip login,
                        // and no navigation follows a successful login.
                        if (null != response && null != response.body()) {
                            LoginBean bean = response.body();
                            AppConfig.putString("ACCOUNT_ID", bean.getResult().getAccountId());
                            AppConfig.putString("TOKEN", bean.getResult().getToken());
                        }
                    }
                });
    }
}
