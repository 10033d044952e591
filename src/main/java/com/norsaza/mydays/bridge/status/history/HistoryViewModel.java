package com.norsaza.mydays.bridge.status.history;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * Holds no observable fields of its own.
 */
public class HistoryViewModel extends ViewModel
{

    public HistoryViewModel()
    {
        new ObservableBoolean();
    }

}
