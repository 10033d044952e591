/*
 * Builds JSON request bodies for reminder operations (sorting, adding, deleting, updating, listing
 * by category and saving the daily notify time) and passes each body as a string to the
 * ApiRepository singleton, together with a LiveData for that operation. Every body carries the
 * account ID from AppConfig and the same block of device and app fields. Each LiveData is created
 * lazily by its getter, and each request method passes the getter's result. A screen that observes
 * through the getter therefore holds the same instance the request was given. The class itself
 * never sets a value on these LiveData.
 */
package com.norsaza.mydays.bridge.request;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory.Remind;

import app.data.ApiRepository;
import app.data.AppConfig;
import lib.app.core.util.device.DeviceUuid;
import lib.common.util.helper.DeviceInfo;

import java.util.List;

/**
 * 提醒数据网络处理
 */
public class RemindRequestViewModel extends ViewModel
{
    /**
     * 添加提醒
     */
    public MutableLiveData<String> addResult;


    /**
     * The field stays null until the first getter call, after which the getter always returns that
     * one instance. Reading the public field directly before any getter call gives null, so
     * observers should go through the getter.
     */
    public MutableLiveData<String> getAddResult()
    {
        if (addResult == null)
        {
            addResult = new MutableLiveData<>();
        }
        return addResult;
    }


    /**
     * @param jsonArray 排序请求列表
     */
    public void sortRemind(JsonArray jsonArray)
    {
        // Results go to sortState, created by getSortState() at the end of the class, so an
        // observer of that getter receives the same instance.
        JsonObject obj = new JsonObject();
        // The account ID is read from AppConfig on each call, so the body uses whichever account
        // is stored at that moment.
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));

        // The caller's array is added as it is; its entries are not checked or rebuilt here.
        obj.add("remindSortRequests", jsonArray);

        // This block of device and app fields repeats in all six request methods, so a change to
        // it has to be made in each one.
        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        // Concatenating with an empty string turns the version into text; a null name would be
        // sent as the word null.
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        // 排序提醒数据
        ApiRepository.getInstance().changeRemindSort(getSortState(), obj.toString());
    }


    /**
     * @param remind 配置内容
     */
    public void addRemind(Remind remind)
    {
        // Sends the same fields as updateRemind apart from remindId.
        JsonObject obj = new JsonObject();
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        obj.addProperty("calendarType", remind.getCalendarType());
        obj.addProperty("category", remind.getCategory());
        obj.addProperty("isRemind", remind.getIsRemind());
        // isTop and notifyDate are fixed at "NO" and "0", whatever the Remind holds.
        obj.addProperty("isTop", "NO");
        obj.addProperty("lunarCalendar", remind.getLunarCalendar());
        obj.addProperty("notifyDate", "0");
        obj.addProperty("notifyType", remind.getNotifyType());
        // String.valueOf sends the date as a JSON string rather than as a number.
        obj.addProperty("remindDate", String.valueOf(remind.getRemindDate()));
        obj.addProperty("remindType", remind.getRemindType());
        obj.addProperty("title", remind.getTitle());

        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        // 添加普通提醒
        ApiRepository.getInstance().addRemind(getAddResult(), obj.toString());
    }


    /**
     * 删除提醒
     */
    public MutableLiveData<Boolean> deleteState;


    /**
     * Lazy getter with the same pattern as getAddResult; deleteRemind passes this instance.
     */
    public MutableLiveData<Boolean> getDeleteState()
    {
        if (deleteState == null)
        {
            deleteState = new MutableLiveData<>();
        }
        return deleteState;
    }


    /**
     * @param remindId 提醒ID
     */
    public void deleteRemind(String remindId)
    {
        // The body has only the reminder ID, the account and the shared device fields.
        JsonObject obj = new JsonObject();
        obj.addProperty("remindId", remindId);
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));

        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        // 删除提醒数据
        ApiRepository.getInstance().deleteRemind(getDeleteState(), obj.toString());
    }


    /**
     * 修改提醒
     */
    public MutableLiveData<Boolean> updateState;


    public MutableLiveData<Boolean> getUpdateState()
    {
        if (updateState == null)
        {
            updateState = new MutableLiveData<>();
        }
        return updateState;
    }


    /**
     * @param remind 配置内容
     */
    public void updateRemind(Remind remind)
    {
        // Unlike addRemind, this body includes remindId; isTop is sent as "NO" on every update.
        JsonObject obj = new JsonObject();
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        obj.addProperty("calendarType", remind.getCalendarType());
        obj.addProperty("category", remind.getCategory());
        obj.addProperty("isRemind", remind.getIsRemind());
        obj.addProperty("isTop", "NO");
        obj.addProperty("lunarCalendar", remind.getLunarCalendar());
        obj.addProperty("notifyDate", "0");
        obj.addProperty("notifyType", remind.getNotifyType());
        obj.addProperty("remindDate", String.valueOf(remind.getRemindDate()));
        obj.addProperty("remindId", remind.getRemindId());
        obj.addProperty("remindType", remind.getRemindType());
        obj.addProperty("title", remind.getTitle());

        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        Log.e("asd", "requestUpdateRemindInfo: " + obj.toString());

        // 修改普通提醒
        ApiRepository.getInstance().updateRemind(getUpdateState(), obj.toString());
    }


    /**
     * 查询提醒列表
     */
    public MutableLiveData<List<Remind>> remindList;


    /**
     * Asks for the reminders of one category; the list goes to the LiveData from getRemindList(),
     * which is defined just below.
     */
    public void queryRemindsByCategory(String category)
    {
        JsonObject obj = new JsonObject();
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        obj.addProperty("category", category);

        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        // 获取提醒数据列表
        ApiRepository.getInstance().getRemindList(getRemindList(), obj.toString());
    }


    /**
     * Lazy getter shared by queryRemindsByCategory and any observer of the list.
     */
    public MutableLiveData<List<Remind>> getRemindList()
    {
        if (remindList == null)
        {
            remindList = new MutableLiveData<>();
        }
        return remindList;
    }


    /**
     * 每日通知时间保存
     */
    public MutableLiveData<Boolean> notifyTimeState;


    /**
     * Lazy getter that updateNotifyTime passes to the repository.
     */
    public MutableLiveData<Boolean> getNotifyTimeState()
    {
        if (notifyTimeState == null)
        {
            notifyTimeState = new MutableLiveData<>();
        }
        return notifyTimeState;
    }


    /**
     * @param notifyTime 保存每日通知时间
     */
    public void updateNotifyTime(String notifyTime)
    {
        // notifyTime is sent exactly as given; its format is not checked here.
        JsonObject obj = new JsonObject();
        obj.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        obj.addProperty("notifyTime", notifyTime);

        obj.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        obj.addProperty("deviceModel", DeviceInfo.getDeviceModel());
        obj.addProperty("appName", "MYDAYS");
        obj.addProperty("version", "" + AppConfig.getVersionName());
        obj.addProperty("channel", "mkxm");
        obj.addProperty("deviceType", "ANDROID");
        obj.addProperty("uuid", DeviceUuid.getUuid());

        // 保存每日通知时间
        ApiRepository.getInstance().updateNotifyTime(getNotifyTimeState(), obj.toString());
    }


    /**
     * 排序提醒
     */
    public MutableLiveData<Boolean> sortState;


    /**
     * sortRemind calls this getter, so the instance exists once a sort has been requested.
     */
    public MutableLiveData<Boolean> getSortState()
    {
        if (sortState == null)
        {
            sortState = new MutableLiveData<>();
        }
        return sortState;
    }

}
