/*
 * Holds one observable flag for whether the lock is enabled, false until set.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class SafeViewModel extends ViewModel {

    public final ObservableBoolean lockEnabled = new ObservableBoolean();

}
