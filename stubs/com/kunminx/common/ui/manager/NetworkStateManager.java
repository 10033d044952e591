// Stands in for the kunminx common library's NetworkStateManager (no published artifact): one
// app-wide stream of the last request's network state, observed by the activities.
package com.kunminx.common.ui.manager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;

public class NetworkStateManager implements DefaultLifecycleObserver {
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    public final MutableLiveData<NetState> mNetworkStateCallback = new MutableLiveData<>();

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }
}
