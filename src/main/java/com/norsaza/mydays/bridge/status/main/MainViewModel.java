package com.norsaza.mydays.bridge.status.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel
{

    public final ObservableInt selectedTab = new ObservableInt();
    public final ObservableBoolean firstTabSelected = new ObservableBoolean();
    public final ObservableBoolean secondTabSelected = new ObservableBoolean();


    /**
     * selectedTab starts at 0, so the first tab starts selected and the second not.
     */
    public MainViewModel()
    {
        firstTabSelected.set(true);
        secondTabSelected.set(false);
    }

}
