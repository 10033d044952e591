/*
 * Holds the five observable strings shown when sharing a reminder: the day count with its prefix
 * and unit, the title and a footer. Each starts null, and nothing here derives one from another,
 * so all of them are filled from outside this class.
 */
package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class RemindShareViewModel extends ViewModel {

    public final ObservableField<String> dayCount = new ObservableField<>();
    public final ObservableField<String> countPrefix = new ObservableField<>();
    public final ObservableField<String> dayUnit = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> shareFooter = new ObservableField<>();

}
