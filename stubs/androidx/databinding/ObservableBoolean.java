// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-baseLibrary), which
// Maven Central does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable boolean; set() notifies the listeners when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
