package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.norsaza.mydays.R;

public class MomentDetailViewModel extends ViewModel
{

    /**
     * All three flags start false.
     */
    public final ObservableBoolean editable = new ObservableBoolean();
    public final ObservableBoolean deletable = new ObservableBoolean();
    public final ObservableBoolean shared = new ObservableBoolean();

    public final ObservableInt placeholderRes = new ObservableInt();

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> location = new ObservableField<>();
    public final ObservableField<String> weather = new ObservableField<>();
    public final ObservableField<String> mood = new ObservableField<>();

    public MomentDetailViewModel()
    {
        // placeholderRes is a drawable resource ID; content starts as an empty string while the
        // other text fields stay null.
        placeholderRes.set(R.drawable.moment_unlocate);
        content.set("");
    }

}
