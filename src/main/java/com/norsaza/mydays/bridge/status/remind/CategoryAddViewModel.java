/*
 * Holds the category name being entered as one observable string, null until something sets it.
 */
package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class CategoryAddViewModel extends ViewModel {

    public final ObservableField<String> categoryName = new ObservableField<>();

}
