/*
 * Creates, deletes and lists the user's categories. Each request builds a JSON body with the
 * stored account id and device details. The body goes to the ApiRepository singleton together with
 * a lazily created result LiveData. Each request method gets its LiveData through the getter, so
 * the holder exists before the repository posts, and the same instance is reused for every later
 * request of that kind.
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

import java.util.List;

public class CategoryRequestViewModel extends ViewModel {

    /**
     * Stays null until getCategoryList is called; repeated fetches post fresh lists into the same
     * holder, so an observer registered once keeps receiving them.
     */
    public MutableLiveData<List<ResultFactory.GetCategoryInfoResult>> categoryList;
    public MutableLiveData<Boolean> deleteResult;
    public MutableLiveData<String> createResult;

    public MutableLiveData<String> getCreateResult() {
        if (this.createResult == null) {
            this.createResult = new MutableLiveData<>();
        }
        return this.createResult;
    }

    /**
     * The title goes out as given; the String result of the creation arrives on createResult.
     */
    public void createCategory(String title) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("title", title);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().addCategory(this.getCreateResult(), params.toString());
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        if (this.deleteResult == null) {
            this.deleteResult = new MutableLiveData<>();
        }
        return this.deleteResult;
    }

    /**
     * The category id names what to delete, and the server's Boolean answer arrives on
     * deleteResult. This method posts nothing to categoryList, so a new fetchCategoryList is
     * needed before that list reflects the removal.
     */
    public void deleteCategory(String categoryId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("categoryId", categoryId);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().deleteCategory(this.getDeleteResult(), params.toString());
    }

    public MutableLiveData<List<ResultFactory.GetCategoryInfoResult>> getCategoryList() {
        if (this.categoryList == null) {
            this.categoryList = new MutableLiveData<>();
        }
        return this.categoryList;
    }

    /**
     * The brand is upper-cased, so "Huawei" becomes "HUAWEI"; the list arrives on categoryList.
     */
    public void fetchCategoryList() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().getCategoryList(this.getCategoryList(), params.toString());
    }
}
