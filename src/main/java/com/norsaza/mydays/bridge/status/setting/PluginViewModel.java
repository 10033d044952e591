/*
 * Holds two nested types that have no members of their own: a plain placeholder class and a Status
 * class that extends BaseObservable.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.ViewModel;

public class PluginViewModel extends ViewModel {

    public static class PluginPlaceholder {

    }

    public static class Status extends BaseObservable {
    }

}
