/*
 * Exposes an application Context and the registration of activity lifecycle callbacks, matching
 * the two Application methods with these signatures.
 */
package app.tracker.lifecycle;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface TrackerContext {
    @NotNull
    Context getApplicationContext();

    void registerActivityLifecycleCallbacks(@NotNull Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);
}
