/*
 * Holds state that several screens share. Most of it is a set of UnPeekLiveData channels: one
 * screen posts to a channel and other screens observe it. The rest is plain fields for the current
 * reminder and for cached category and history lists. The LiveData fields are final and created
 * once per instance. The plain fields can be reassigned through their setters, and reassigning
 * them notifies no one.
 */
package com.norsaza.mydays.bridge.main;

import androidx.lifecycle.ViewModel;

import com.kunminx.common.bridge.base.UnPeekLiveData;
import com.norsaza.mydays.data.LifeCyclerLocationManager;
import com.norsaza.mydays.data.bean.ResultFactory;

import java.util.ArrayList;
import java.util.List;

public class SharedViewModel extends ViewModel {

    /**
     * This is a plain field, not LiveData, so setRemind changes it silently; readers have to call
     * getRemind when they need the value instead of waiting for a notification.
     */
    public ResultFactory.Remind remind;
    public final UnPeekLiveData<Boolean> loginFlag = new UnPeekLiveData<>();
    public final UnPeekLiveData<String> selectedCategory = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.GetCategoryInfoResult> categoryInfo = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Remind> remindUpdate = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Remind> remindDelete = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Remind> remindAdd = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> refreshFlag = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Moment> momentUpdate;
    public final UnPeekLiveData<ResultFactory.Moment> momentDetail;
    public final UnPeekLiveData<String> selectedBackground;
    public final UnPeekLiveData<LifeCyclerLocationManager.PoiEntry> locationInfo;
    public final UnPeekLiveData<Boolean> lockEnabled;
    public final UnPeekLiveData<Boolean> lockCheckPassed;
    public final UnPeekLiveData<Boolean> backPressed;
    public List<ResultFactory.GetCategoryInfoResult> categoryInfoList;
    public List<ResultFactory.TodayInHistory> todayInHistoryList;

    /**
     * Inline initializers run before this body, so every channel and both lists exist once the
     * constructor returns, and the lists start empty rather than null.
     */
    public SharedViewModel() {
        momentUpdate = new UnPeekLiveData<>();
        momentDetail = new UnPeekLiveData<>();
        selectedBackground = new UnPeekLiveData<>();
        locationInfo = new UnPeekLiveData<>();
        lockEnabled = new UnPeekLiveData<>();
        lockCheckPassed = new UnPeekLiveData<>();
        backPressed = new UnPeekLiveData<>();
        categoryInfoList = new ArrayList<>();
        todayInHistoryList = new ArrayList<>();
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes what every
     * other holder of this view model sees.
     */
    public List<ResultFactory.GetCategoryInfoResult> getCategoryInfoList() {
        return categoryInfoList;
    }

    public void setRemind(ResultFactory.Remind remind) {
        this.remind = remind;
    }

    /**
     * Replaces the reference outright; passing null makes later getCategoryInfoList calls return
     * null instead of an empty list.
     */
    public void setCategoryInfoList(List<ResultFactory.GetCategoryInfoResult> categoryInfoList) {
        this.categoryInfoList = categoryInfoList;
    }

    public ResultFactory.Remind getRemind() {
        return remind;
    }

    public List<ResultFactory.TodayInHistory> getTodayInHistoryList() {
        return todayInHistoryList;
    }

    public void setTodayInHistoryList(List<ResultFactory.TodayInHistory> todayInHistoryList) {
        this.todayInHistoryList = todayInHistoryList;
    }
}
