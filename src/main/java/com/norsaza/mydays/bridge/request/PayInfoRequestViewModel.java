/*
 * Drives in-app purchase. fetchProductList loads the products, createOrder asks the server for an
 * order, payByAlipay or payByWechat submits an order to a payment channel, and queryPayStatus
 * checks the outcome. Each step builds a JSON body and hands it, with a lazily created
 * MutableLiveData, to the ApiRepository singleton. The payment methods save the order id with
 * SpHelper under ORDER_ID, and queryPayStatus and refundOrder read it back from there. A payment
 * call must therefore come first; otherwise those two send whatever id was stored earlier.
 */
package com.norsaza.mydays.bridge.request;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import lib.common.util.helper.DeviceInfo;
import common.util.SpHelper;
import app.data.AppConfig;
import app.data.ApiRepository;
import lib.app.core.util.device.DeviceUuid;

import java.util.List;

public class PayInfoRequestViewModel extends ViewModel {

    /**
     * Each holder is null until its getter runs; the request methods go through the getters, so
     * observers should too.
     */
    public MutableLiveData<String> wechatResult;
    public MutableLiveData<String> alipayResult;

    public MutableLiveData<List<ResultFactory.ProductResult>> productList;
    public MutableLiveData<String> orderStatus;

    public MutableLiveData<String> payStatus;

    public MutableLiveData<String> getAlipayResult() {
        if (this.alipayResult == null) {
            this.alipayResult = new MutableLiveData<>();
        }
        return this.alipayResult;
    }

    /**
     * Saves the order id under ORDER_ID before submitting, so queryPayStatus and refundOrder find
     * it later; the String response arrives on alipayResult.
     */
    public void payByAlipay(String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("appName", "MYDAYS");
        params.addProperty("orderId", orderId);
        params.addProperty("payChannel", "ALIPAY");
        SpHelper.getInstance().putString("ORDER_ID", orderId);
        ApiRepository.getInstance().submitAlipayOrder(this.getAlipayResult(), params.toString());
    }

    public MutableLiveData<String> getOrderStatus() {
        if (this.orderStatus == null) {
            this.orderStatus = new MutableLiveData<>();
        }
        return this.orderStatus;
    }

    /**
     * Unlike the payment calls, this body carries the full device details; the server's String
     * reply arrives on orderStatus.
     */
    public void createOrder(String productId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("productId", productId);
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().createOrder(this.getOrderStatus(), params.toString());
    }


    public MutableLiveData<String> getWechatResult() {
        if (this.wechatResult == null) {
            this.wechatResult = new MutableLiveData<>();
        }
        return this.wechatResult;
    }

    /**
     * Builds the same body as payByAlipay except for payChannel. Both methods overwrite ORDER_ID,
     * so the latest payment call decides which order is queried later.
     */
    public void payByWechat(String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("appName", "MYDAYS");
        params.addProperty("orderId", orderId);
        params.addProperty("payChannel", "WECHAT_PAY");
        SpHelper.getInstance().putString("ORDER_ID", orderId);
        ApiRepository.getInstance().submitWechatOrder(this.getWechatResult(), params.toString());
    }

    public MutableLiveData<String> getPayStatus() {
        if (this.payStatus == null) {
            this.payStatus = new MutableLiveData<>();
        }
        return this.payStatus;
    }


    public void queryPayStatus(String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        // The order id sent is the ORDER_ID entry written by the last payByAlipay or payByWechat
        // call.
        params.addProperty("orderId", SpHelper.getInstance().getString("ORDER_ID"));
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().queryPayOrderResult(this.getPayStatus(), params.toString());
    }

    public MutableLiveData<List<ResultFactory.ProductResult>> getProductList() {
        if (this.productList == null) {
            this.productList = new MutableLiveData<>();
        }
        return this.productList;
    }


    /**
     * Sends the stored ORDER_ID through the repository's queryPayOrder call and reports on
     * payStatus. queryPayStatus feeds the same holder, so one payStatus observer receives the
     * answers of both.
     */
    public void refundOrder(String orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("orderId", SpHelper.getInstance().getString("ORDER_ID"));
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("channel", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("uuid", DeviceUuid.getUuid());
        ApiRepository.getInstance().queryPayOrder(this.getPayStatus(), params.toString());
    }

    /**
     * Sends no account id, only app and device details; the products arrive as a list on
     * productList.
     */
    public void fetchProductList() {
        JsonObject params = new JsonObject();
        params.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        params.addProperty("appName", "MYDAYS");
        params.addProperty("version", "" + AppConfig.getVersionName());
        params.addProperty("packageName", "mkxm");
        params.addProperty("deviceType", "ANDROID");
        Log.e("asd", "requestProductBean: " + params.toString());
        ApiRepository.getInstance().getProductList(this.getProductList(), params.toString());
    }
}
