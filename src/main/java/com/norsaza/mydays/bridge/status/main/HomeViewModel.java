/*
 * Holds the observable text fields and a visibility flag for a home view to bind to; the
 * constructor sets none of them.
 */
package com.norsaza.mydays.bridge.status.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel
{

    public final ObservableField<String> homeTitle = new ObservableField<>();
    public final ObservableField<String> homeSubtitle = new ObservableField<>();
    public final ObservableField<String> homeDayCount = new ObservableField<>();
    public final ObservableField<String> homeDayLabel = new ObservableField<>();
    public final ObservableField<String> homeRemindText = new ObservableField<>();
    /**
     * homeVisible starts false and every text field starts null.
     */
    public final ObservableBoolean homeVisible = new ObservableBoolean();


    public HomeViewModel()
    {
    }

}
