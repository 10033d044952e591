package com.norsaza.mydays.bridge.status.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel
{

    public final ObservableInt selectedTab = new ObservableInt();
    public final ObservableBoolean showBanner = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();


    /**
     * selectedTab starts at 0, the banner starts shown and loading starts off.
     */
    public MainViewModel()
    {
        showBanner.set(true);
        loading.set(false);
    }

}
