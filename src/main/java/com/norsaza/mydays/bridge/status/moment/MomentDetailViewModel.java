/*
 * Holds observable fields for a moment detail view: image flags, a single image URL, content, day,
 * month, time and location text, and a location icon resource.
 */
package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.norsaza.mydays.R;

public class MomentDetailViewModel extends ViewModel
{

    /**
     * singleImage and multipleImages are separate flags that both start false; nothing here keeps
     * them exclusive.
     */
    public final ObservableBoolean singleImage = new ObservableBoolean();
    public final ObservableBoolean multipleImages = new ObservableBoolean();
    public final ObservableBoolean hasLocation = new ObservableBoolean();

    public final ObservableInt locationIconRes = new ObservableInt();

    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> day = new ObservableField<>();
    public final ObservableField<String> month = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> location = new ObservableField<>();

    public MomentDetailViewModel()
    {
        // locationIconRes is a drawable resource ID; content starts as an empty string while the
        // other text fields stay null.
        locationIconRes.set(R.drawable.moment_unlocate);
        content.set("");
    }

}
