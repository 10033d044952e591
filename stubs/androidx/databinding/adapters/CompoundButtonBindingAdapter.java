// Stands in for the androidx data-binding adapters (androidx.databinding:databinding-adapters), which
// Maven Central does not serve.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The binding adapter for android:checked on a CompoundButton. */
public class CompoundButtonBindingAdapter {
    /** Sets the state only when it differs, so the change listener is not called for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
