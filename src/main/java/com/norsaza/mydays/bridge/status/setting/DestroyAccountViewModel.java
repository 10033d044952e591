/*
 * Holds the account deletion reason as one observable string, null until set.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class DestroyAccountViewModel extends ViewModel {

    public ObservableField<String> reason = new ObservableField<>();
}
