// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-baseLibrary), which
// Maven Central does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable int; set() notifies the listeners when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private int mValue;

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
