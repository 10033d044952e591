// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-baseLibrary), which
// Maven Central does not serve.
package androidx.databinding;

import java.io.Serializable;

/** An observable object reference; set() notifies the listeners when the reference changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
