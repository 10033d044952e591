// Stands in for the kunminx common library's fragment host (obfuscated name, no published
// artifact): remembers the current activity and its container, and adds, stacks and pops fragments
// there; an activity bound before is bound again when it shows (resumes) again. Transactions are committed asynchronously, so the activity finishes onCreate first.
package h.j.a.a.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class a {
    private static final a INSTANCE = new a();
    private FragmentActivity activity;
    private int containerId;

    public static a b() {
        return INSTANCE;
    }

    /** Binds the activity whose container shows the fragments, now and whenever it resumes. */
    public void a(FragmentActivity activity, int containerId) {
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
    public void a(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commit();
    }

    /** Opens target over source and keeps source on the back stack. */
    public void a(Fragment source, Fragment target) {
        source.getParentFragmentManager().beginTransaction()
                .hide(source)
                .add(containerId, target, target.getClass().getName())
                .addToBackStack(target.getClass().getName())
                .commit();
    }

    /** Goes back one fragment. */
    public void a() {
        activity.getSupportFragmentManager().popBackStack();
    }
}
