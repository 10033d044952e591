/*
 * Sends feedback, file uploads, app version checks and account-cancellation requests through the
 * ApiRepository singleton, each as a JSON string that is either built here or passed in. Each
 * result MutableLiveData is created lazily in its getter, and that getter's value is what goes to
 * the repository. Observing the getter before or after the request therefore reaches the same
 * holder. Account-bound calls read ACCOUNT_ID from AppConfig when they run.
 */
package com.norsaza.mydays.bridge.request;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import lib.common.util.helper.DeviceInfo;
import app.data.AppConfig;
import app.data.ApiRepository;
import lib.app.core.util.device.DeviceUuid;

public class BaseInfoRequestViewModel extends ViewModel {

    public MutableLiveData<ResultFactory.VersionInfo> versionInfo;
    public MutableLiveData<String> uploadResult;
    public MutableLiveData<Boolean> feedbackResult;
    public MutableLiveData<ResultFactory.CancelUserBean> cancelUserInfo;

    /**
     * Creates the holder on first access and returns the same instance afterwards, so one observer
     * sees every feedback result.
     */
    public MutableLiveData<Boolean> getFeedbackResult() {
        if (this.feedbackResult == null) {
            this.feedbackResult = new MutableLiveData<>();
        }
        return this.feedbackResult;
    }

    /**
     * Content and images go out as given, with no trimming or empty check here; the Boolean
     * outcome lands on feedbackResult.
     */
    public void submitFeedback(String content, String images) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("content", content);
        params.addProperty("type", images);
        params.addProperty("appName", "MYDAYS");
        params.addProperty("brand", "ANDROID");
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().addFeedback(this.getFeedbackResult(), params.toString());
    }


    public MutableLiveData<ResultFactory.CancelUserBean> getCancelUserInfo() {
        if (this.cancelUserInfo == null) {
            this.cancelUserInfo = new MutableLiveData<>();
        }
        return this.cancelUserInfo;
    }

    /**
     * Both strings go straight to the repository without being parsed or checked here; the String
     * response of the upload arrives on uploadResult.
     */
    public void uploadFile(String params, String result) {
        ApiRepository.getInstance().uploadFile(this.getUploadResult(), params, result);
    }

    public MutableLiveData<String> getUploadResult() {
        if (this.uploadResult == null) {
            this.uploadResult = new MutableLiveData<>();
        }
        return this.uploadResult;
    }


    public MutableLiveData<ResultFactory.VersionInfo> getVersionInfo() {
        if (this.versionInfo == null) {
            this.versionInfo = new MutableLiveData<>();
        }
        return versionInfo;
    }

    /**
     * Sends only device and app details, no account id; the VersionInfo arrives on versionInfo.
     */
    public void fetchVersionInfo() {
        JsonObject params = new JsonObject();
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        Log.e("asd", "requestAndroidVersionInfo: " + params.toString());
        ApiRepository.getInstance().getVersionInfo(this.getVersionInfo(), params.toString());
    }

    /**
     * Posts a CancelUserBean to cancelUserInfo, a holder separate from AccountRequestViewModel's
     * cancelResult, so the two cancellation flows are observed independently.
     */
    public void requestCancelUser() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("appName", "MYDAYS");
        params.addProperty("brand", "ANDROID");
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().cancelAccount(this.getCancelUserInfo(), params.toString());
    }
}
