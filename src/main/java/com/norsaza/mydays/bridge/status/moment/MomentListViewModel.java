package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MomentListViewModel extends ViewModel
{

    public final ObservableBoolean showSearch = new ObservableBoolean();

    public final ObservableInt sortMode = new ObservableInt();
    public final ObservableBoolean hasData = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();


    public MomentListViewModel()
    {
        // sortMode starts at 1 and hasData at true before any data is set.
        sortMode.set(1);
        hasData.set(true);
    }

}
