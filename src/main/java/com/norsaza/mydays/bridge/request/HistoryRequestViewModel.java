package com.norsaza.mydays.bridge.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import app.data.ApiRepository;

public class HistoryRequestViewModel extends ViewModel {

    public MutableLiveData<ResultFactory.TodayInHistoryDetail> historyDetail;

    public MutableLiveData<ResultFactory.TodayInHistoryDetail> getHistoryDetail() {
        if (this.historyDetail == null) {
            this.historyDetail = new MutableLiveData<>();
        }
        return this.historyDetail;
    }

    /**
     * Only historyId is sent, without account or device fields; the detail arrives on
     * historyDetail.
     */
    public void fetchHistoryDetail(String historyId) {
        JsonObject params = new JsonObject();
        params.addProperty("historyId", historyId);
        ApiRepository.getInstance().getTodayInHistoryDetail(this.getHistoryDetail(), params.toString());
    }
}
