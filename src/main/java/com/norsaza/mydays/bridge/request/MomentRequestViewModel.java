/*
 * Pages through, deletes and publishes moments. Each request builds a JSON body and passes it,
 * with a lazily created MutableLiveData, to the ApiRepository singleton. Each request method gets
 * its target through the getter, so the holder exists before the repository posts, and every later
 * request of that kind reuses it. Paging and publishing read ACCOUNT_ID from AppConfig when
 * called; deletion sends only the moment id and device details.
 */
package com.norsaza.mydays.bridge.request;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import lib.common.util.helper.DeviceInfo;
import app.data.AppConfig;
import app.data.ApiRepository;
import lib.app.core.util.device.DeviceUuid;

public class MomentRequestViewModel extends ViewModel {

    public MutableLiveData<ResultFactory.MomentPage> momentPage;
    public MutableLiveData<Boolean> deleteResult;
    public MutableLiveData<String> publishResult;

    public MutableLiveData<String> getPublishResult() {
        if (this.publishResult == null) {
            this.publishResult = new MutableLiveData<>();
        }
        return this.publishResult;
    }

    /**
     * Page number and size go out as JSON numbers, so page 2 with size 20 yields
     * "page":2,"size":20. Each response replaces the previous value on momentPage, so collecting
     * pages together is up to the observer.
     */
    public void fetchMomentPage(int currentPage, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("page", currentPage);
        params.addProperty("size", pageSize);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().getMomentPage(this.getMomentPage(), params.toString());
    }

    /**
     * No account id is sent; the moment id alone names the target, and the Boolean answer arrives
     * on deleteResult.
     */
    public void deleteMoment(String momentId) {
        JsonObject params = new JsonObject();
        params.addProperty("momentId", momentId);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().deleteMoment(this.getDeleteResult(), params.toString());
    }

    /**
     * size and path are passed through as strings, in whatever format the caller built them; the
     * String result arrives on publishResult.
     */
    public void publishMoment(String text, String size, String path, String location) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("content", text);
        params.addProperty("firstImgSize", size);
        params.addProperty("imgUrls", path);
        // location must not be null, since equals runs before the emptiness check. The fixed label
        // literal and an empty value both become "", and any other text is sent as is.
        params.addProperty("location", location.equals("所在位置") || TextUtils.isEmpty(location) ? "" : location);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().addMoment(this.getPublishResult(), params.toString());
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        if (this.deleteResult == null) {
            this.deleteResult = new MutableLiveData<>();
        }
        return this.deleteResult;
    }

    public MutableLiveData<ResultFactory.MomentPage> getMomentPage() {
        if (this.momentPage == null) {
            this.momentPage = new MutableLiveData<>();
        }
        return this.momentPage;
    }
}
