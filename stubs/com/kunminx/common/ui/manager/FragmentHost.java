// Stands in for the kunminx common library's fragment host (no published
// artifact): remembers the current activity and its container, and adds, stacks and pops fragments
// there; an activity bound before is bound again when it shows (resumes) again. Transactions are committed asynchronously, so the activity finishes onCreate first.
package com.kunminx.common.ui.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class FragmentHost {
    private static final FragmentHost INSTANCE = new FragmentHost();
    private FragmentActivity activity;
    private int containerId;

    public static FragmentHost getInstance() {
        return INSTANCE;
    }

    /** Binds the activity whose container shows the fragments, now and whenever it resumes. */
    public void bind(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                this.activity = activity;
                this.containerId = containerId;
            }
        });
    }

    /** Shows the fragment in the container. */
    public void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /** Opens target over source and keeps source on the back stack. */
    public void open(Fragment source, Fragment target) {
        source.getParentFragmentManager().beginTransaction()
                .hide(source)
                .add(containerId, target, target.getClass().getName())
                .addToBackStack(target.getClass().getName())
                .commit();
    }

    /** Goes back one fragment. */
    public void back() {
        activity.getSupportFragmentManager().popBackStack();
    }
}
