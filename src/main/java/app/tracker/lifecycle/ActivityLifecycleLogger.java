/*
 * Logs every activity lifecycle callback at info level under the tag AndroidTracker, one line per
 * event with the callback name and the activity's toString. It keeps no state and changes nothing,
 * so registering it only adds log output.
 */
package app.tracker.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i("AndroidTracker", "onActivityCreated: " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("AndroidTracker", "onActivityDestroyed: " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("AndroidTracker", "onActivityPaused: " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("AndroidTracker", "onActivityResumed: " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i("AndroidTracker", "onActivitySaveInstanceState: " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("AndroidTracker", "onActivityStarted: " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("AndroidTracker", "onActivityStopped: " + activity);
    }
}
