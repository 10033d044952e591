/*
 * setWheelPopupInterface must be called before the popup is created, because onCreate reads the
 * item list and the current value from the callback. The list is read once into items, and confirm
 * maps the wheel's index back into that same list. The callback's value therefore changes only on
 * confirm; cancel dismisses without writing.
 */
package app.support.base.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.base.ui.popup.BaseBindingBottomPopup;
import com.norsaza.mydays.R;
import com.norsaza.mydays.databinding.PopupWheelBinding;

import java.util.List;

/**
 * Bottom popup with one wheel (popup_wheel). The wheel shows the callback's items, starts at
 * its current value, and confirm writes the picked item back through the callback.
 */
public class WheelPopup extends BaseBindingBottomPopup {

    public interface Callback {
        List<String> getItems();

        String getValue();

        void setValue(String value);
    }

    /** Click handler of the layout (variable listener). */
    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public PopupWheelBinding binding;
    public Callback callback;
    public List<String> items;

    public WheelPopup(@NonNull Context context) {
        super(context);
    }

    public void setWheelPopupInterface(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wheel;
    }

    @Override
    public String getLayoutTag() {
        return "layout/popup_wheel_0";
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = (PopupWheelBinding) dataBinding;
        items = callback.getItems();
        // Cleared first, so the new range is set while no old displayed array is in place.
        binding.wheelView.setDisplayedValues(null);
        binding.wheelView.setMinValue(0);
        // For an empty list the range is 0 to 0 instead of 0 to -1.
        binding.wheelView.setMaxValue(Math.max(0, items.size() - 1));
        binding.wheelView.setDisplayedValues(items.toArray(new String[0]));
        binding.wheelView.setWrapSelectorWheel(false);
        // A value not in the list gives -1, which is clamped so the wheel starts on the first
        // item; with items [a, b, c] and value b the wheel starts at index 1.
        int index = items.indexOf(callback.getValue());
        binding.wheelView.setValue(Math.max(0, index));
        binding.setListener(new Listener() {
            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onConfirm() {
                // With no items, confirm only closes, since index 0 would be out of range.
                if (!items.isEmpty()) {
                    callback.setValue(items.get(binding.wheelView.getValue()));
                }
                dismiss();
            }
        });
    }
}
