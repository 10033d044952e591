// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-baseLibrary), which
// Maven Central does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable double; set() notifies the listeners when the value changes. */
public class ObservableDouble extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private double mValue;

    public ObservableDouble() {
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
