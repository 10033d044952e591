package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.data.AppConfig;

public class RemindEditViewModel extends ViewModel {

    public final ObservableBoolean switchOn = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> scope = new ObservableField<>();
    public final ObservableField<String> eventType = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<String> location = new ObservableField<>();
    public final ObservableField<String> repeat = new ObservableField<>();
    public final ObservableField<String> notify = new ObservableField<>();
    public final ObservableField<String> calendarType = new ObservableField<>();
    public final ObservableBoolean notifierDisabled = new ObservableBoolean();


    public final ObservableField<Integer> categoryId = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();


    /**
     * Only scope, notify, repeat, remark, location and calendarType get defaults. Title,
     * eventType, date and categoryId stay null until set.
     */
    public RemindEditViewModel() {
        //默认值
        scope.set("全部");
        notify.set("不提醒");
        repeat.set("不重复");

        // Remark and location start as empty strings so readers never get null from them.
        remark.set("");
        location.set("");

        calendarType.set("SOLAR");

        // This flag is inverted from the stored config and read only once, at construction.
        // Changing the config later does not update it.
        notifierDisabled.set(!AppConfig.getBoolean("NOTIFIER_HOLDER"));
    }

}
