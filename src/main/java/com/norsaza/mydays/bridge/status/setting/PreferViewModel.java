/*
 * Holds two observable switches, one for showing history on the home page and one for the
 * notifier. Both are false until set.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class PreferViewModel extends ViewModel {

    public final ObservableBoolean showHistoryInHome = new ObservableBoolean();
    public final ObservableBoolean notifierOn = new ObservableBoolean();

}
