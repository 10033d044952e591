package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class BgViewModel extends ViewModel {

    /**
     * Both values start at their defaults: false, and 0 for the colour.
     */
    public final ObservableBoolean enabled = new ObservableBoolean();
    public final ObservableInt bgColor = new ObservableInt();

    /**
     * This is a plain holder and not observable, so changing checked or visible does not refresh
     * any bound view.
     */
    public static class BgItem {
        public String label;
        public boolean visible;
        public boolean checked;

        /**
         * The no-arg form leaves label null and both flags false.
         */
        public BgItem() {
        }

        // Callers pass (label, locked, custom) (BgFragment.initBackgroundList); the parameters
        // were (label, visible, checked), which made every paid picture an unlocked custom entry.
        public BgItem(String label, boolean checked, boolean visible) {
            this.label = label;
            this.visible = visible;
            this.checked = checked;
        }

        public String getLabel() {
            return label;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
