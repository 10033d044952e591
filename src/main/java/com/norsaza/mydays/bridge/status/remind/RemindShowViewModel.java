/*
 * Holds the observable strings for showing one reminder: a day count with its prefix and unit, a
 * date text and a title. Each starts null and is changed only from outside this class.
 */
package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class RemindShowViewModel extends ViewModel {

    public final ObservableField<String> countPrefix = new ObservableField<>();
    public final ObservableField<String> dayCount = new ObservableField<>();
    public final ObservableField<String> dayUnit = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();

}
