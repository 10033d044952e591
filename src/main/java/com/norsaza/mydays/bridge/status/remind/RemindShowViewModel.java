package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * All display fields start null until the caller sets them.
 */
public class RemindShowViewModel extends ViewModel {

    public final ObservableField<String> showTitle = new ObservableField<>();
    public final ObservableField<String> showContent = new ObservableField<>();
    public final ObservableField<String> showDate = new ObservableField<>();
    public final ObservableField<String> showTime = new ObservableField<>();
    public final ObservableField<String> showRemark = new ObservableField<>();

}
