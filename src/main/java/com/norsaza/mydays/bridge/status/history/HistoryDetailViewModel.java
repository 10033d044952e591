/*
 * Holds the observable title, content and picture text and two flags for a history detail view to
 * bind to; nothing here sets them after construction.
 */
package com.norsaza.mydays.bridge.status.history;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class HistoryDetailViewModel extends ViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> picture = new ObservableField<>();
    /**
     * hasPicture is not tied to picture, so it has to be set separately.
     */
    public final ObservableBoolean hasPicture = new ObservableBoolean();
    public final ObservableBoolean visible = new ObservableBoolean();


    /**
     * visible starts true and hasPicture false; the text fields start null.
     */
    public HistoryDetailViewModel()
    {
        visible.set(true);
    }

}
