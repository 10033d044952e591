/*
 * Holds SettingItem, a key, value and level entry for a settings list, exposed only through
 * getters and public fields.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {

    public static class SettingItem {
        public String key;
        public String value;
        public int level;

        public SettingItem() {
        }

        /**
         * Arguments go in the order key, level, value, which differs from the field order, so
         * callers must follow this signature.
         */
        public SettingItem(String key, int level, String value) {
            this.key = key;
            this.level = level;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public int getLevel() {
            return level;
        }

        public String getKey() {
            return key;
        }
    }

}
