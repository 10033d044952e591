package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.data.AppConfig;

public class RemindEditViewModel extends ViewModel {

    public final ObservableBoolean editing = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> category = new ObservableField<>();
    public final ObservableField<String> shownDate = new ObservableField<>();
    public final ObservableField<String> lunarDate = new ObservableField<>();
    public final ObservableField<String> solarDate = new ObservableField<>();
    public final ObservableField<String> repeat = new ObservableField<>();
    public final ObservableField<String> notify = new ObservableField<>();
    public final ObservableField<String> calendarType = new ObservableField<>();
    public final ObservableBoolean notifierDisabled = new ObservableBoolean();


    public final ObservableField<Integer> surplusDay = new ObservableField<>();
    public final ObservableField<String> weekday = new ObservableField<>();


    /**
     * Only category, notify, repeat, lunarDate, solarDate and calendarType get defaults. Title,
     * shownDate, weekday and surplusDay stay null until set.
     */
    public RemindEditViewModel() {
        //默认值
        category.set("全部");
        notify.set("不提醒");
        repeat.set("不重复");

        // lunarDate and solarDate start as empty strings so readers never get null from them.
        lunarDate.set("");
        solarDate.set("");

        calendarType.set("SOLAR");

        // This flag is inverted from the stored config and read only once, at construction.
        // Changing the config later does not update it.
        notifierDisabled.set(!AppConfig.getBoolean("NOTIFIER_HOLDER"));
    }

}
