package com.norsaza.mydays.bridge.status.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * All share fields start null and are filled by the caller before they are shown.
 */
public class RemindShareViewModel extends ViewModel {

    public final ObservableField<String> shareTitle = new ObservableField<>();
    public final ObservableField<String> shareContent = new ObservableField<>();
    public final ObservableField<String> shareUrl = new ObservableField<>();
    public final ObservableField<String> shareImage = new ObservableField<>();
    public final ObservableField<String> shareFooter = new ObservableField<>();

}
