/*
 * Builds JSON request bodies for account operations and hands each one, as a string, to the
 * ApiRepository singleton together with the MutableLiveData that should receive the outcome. Each
 * result LiveData is created lazily by its getter, and every request method gets its target
 * through that getter, so the holder exists before the repository can post to it. Callers observe
 * the getter's LiveData and then call the matching request method. The account id, mobile and
 * token are read from AppConfig at call time.
 */
package com.norsaza.mydays.bridge.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import lib.common.util.helper.DeviceInfo;
import app.data.AppConfig;
import app.data.ApiRepository;
import lib.app.core.util.device.DeviceUuid;

public class AccountRequestViewModel extends ViewModel {

    /**
     * These fields stay null until the matching getter runs; code that reads them directly before
     * any getter call gets null, so observers should go through the getters.
     */
    public MutableLiveData<ResultFactory.LoginResult> loginResult;
    public MutableLiveData<String> tokenResult;
    public MutableLiveData<Boolean> cancelResult;
    public MutableLiveData<Boolean> smsResult;
    public MutableLiveData<ResultFactory.GetAccountInfoResult> accountInfo;

    public MutableLiveData<ResultFactory.GetAccountInfoResult> getAccountInfo() {
        if (this.accountInfo == null) {
            this.accountInfo = new MutableLiveData<>();
        }
        return this.accountInfo;
    }


    /**
     * Sends only the number and the fixed app name; the Boolean result arrives on smsResult.
     */
    public void sendSmsCode(String mobile) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("appName", "MYDAYS");
        ApiRepository.getInstance().sendVerifyCode(this.getSmsResult(), params.toString());
    }

    public void login(String phone, String code) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        params.addProperty("verifyCode", code);
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        // The brand is upper-cased with the default locale, so a brand reported as "Xiaomi" goes
        // out as "XIAOMI".
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("appName", "MYDAYS");
        // Concatenating with an empty string turns the version into text whatever its type; a null
        // object would be sent as the text "null".
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("channel", "mkxm");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().loginByMobile(this.getLoginResult(), params.toString());
    }


    public MutableLiveData<String> getTokenResult() {
        if (this.tokenResult == null) {
            this.tokenResult = new MutableLiveData<>();
        }
        return this.tokenResult;
    }

    public MutableLiveData<ResultFactory.LoginResult> getLoginResult() {
        if (this.loginResult == null) {
            this.loginResult = new MutableLiveData<>();
        }
        return this.loginResult;
    }

    public MutableLiveData<Boolean> getCancelResult() {
        if (this.cancelResult == null) {
            this.cancelResult = new MutableLiveData<>();
        }
        return this.cancelResult;
    }

    public MutableLiveData<Boolean> getSmsResult() {
        if (this.smsResult == null) {
            this.smsResult = new MutableLiveData<>();
        }
        return this.smsResult;
    }


    /**
     * Reads ACCOUNT_ID from AppConfig when called, so the request names whichever account is
     * stored at that moment; the account info arrives on accountInfo.
     */
    public void fetchAccountInfo() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().getAccountInfo(this.getAccountInfo(), params.toString());
    }

    /**
     * Sends the stored account id, mobile and token together; the new value comes back as a String
     * on tokenResult.
     */
    public void refreshToken() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("mobile", AppConfig.getString("MOBILE"));
        params.addProperty("token", AppConfig.getString("TOKEN"));
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().getNewLoginInfo(this.getTokenResult(), params.toString());
    }

    /**
     * Goes through the repository's logout call and reports a Boolean on cancelResult.
     */
    public void cancelAccount() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("channel", "mkxm");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().logout(this.getCancelResult(), params.toString());
    }
}
