/*
 * Requests today's historical events, and the detail of a single event, from the ApiRepository
 * singleton; each result is delivered on a lazily created MutableLiveData. These bodies carry only
 * a date or an event id, with no account or device details.
 */
package com.norsaza.mydays.bridge.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.norsaza.mydays.data.bean.ResultFactory;

import app.data.ApiRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryRequestViewModel extends ViewModel {

    public MutableLiveData<ResultFactory.TodayInHistoryDetail> historyDetail;
    public MutableLiveData<List<ResultFactory.TodayInHistory>> historyList;

    public MutableLiveData<List<ResultFactory.TodayInHistory>> getHistoryList() {
        if (this.historyList == null) {
            this.historyList = new MutableLiveData<>();
        }
        return this.historyList;
    }

    /**
     * Asks for the events of this device's day (MM-dd); the list arrives on historyList.
     */
    public void fetchHistoryList() {
        JsonObject params = new JsonObject();
        // The day comes from the device clock and its default time zone, and Locale.US keeps the
        // digits ASCII, so 5 March gives "03-05".
        params.addProperty("date", new SimpleDateFormat("MM-dd", Locale.US).format(new Date()));
        ApiRepository.getInstance().getTodayInHistory(this.getHistoryList(), params.toString());
    }

    public MutableLiveData<ResultFactory.TodayInHistoryDetail> getHistoryDetail() {
        if (this.historyDetail == null) {
            this.historyDetail = new MutableLiveData<>();
        }
        return this.historyDetail;
    }

    /**
     * Sends only the id; the detail object arrives on historyDetail.
     */
    public void fetchHistoryDetail(String historyId) {
        JsonObject params = new JsonObject();
        params.addProperty("historyId", historyId);
        ApiRepository.getInstance().getTodayInHistoryDetail(this.getHistoryDetail(), params.toString());
    }
}
