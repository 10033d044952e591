/*
 * Holds paging, loading, search and data-presence flags for a moment list view.
 */
package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MomentListViewModel extends ViewModel
{

    public final ObservableBoolean showSearch = new ObservableBoolean();

    public final ObservableInt page = new ObservableInt();
    public final ObservableBoolean hasData = new ObservableBoolean();
    /**
     * loading and showSearch start false.
     */
    public final ObservableBoolean loading = new ObservableBoolean();


    public MomentListViewModel()
    {
        // page starts at 1 and hasData at true before any data is set.
        page.set(1);
        hasData.set(true);
    }

}
