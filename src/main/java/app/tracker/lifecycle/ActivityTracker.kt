/*
 * Tracks pages, sessions and foreground changes for Tracker from activity lifecycle callbacks, and
 * forwards every callback to the delegate given to the constructor. startedActivities holds weak
 * references to started activities. The first start while Tracker is paused opens a session, the
 * stop that leaves none started deactivates it, and a destroy with none started closes it.
 * Foreground and background events for listeners come from the paused and resumed flags plus a
 * delayed runnable. A pause schedules a check that fires onBackground only if no resume arrived in
 * the meantime. Each resume records the activity as the current page, and created activities are
 * wrapped and get fragment callbacks.
 */
package app.tracker.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.FragmentActivity
import tracker.Tracker
import app.tracker.device.PackageFilter
import com.telvovan.lib.tracker.layout.wrapActivity
import com.telvovan.lib.tracker.lifecycle.TrackerFragmentLifeCycle
import com.telvovan.lib.tracker.utils.getActivityExtras
import com.telvovan.lib.tracker.utils.getActivityPageName
import com.telvovan.lib.tracker.utils.getActivityTitle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class ActivityTracker(callback: Application.ActivityLifecycleCallbacks) :
    Application.ActivityLifecycleCallbacks {


    private val fragmentCallback = TrackerFragmentLifeCycle()
    /**
     * Added on start and removed on stop by identity. Its size decides open, close, deactivate and
     * foreground.
     */
    private val startedActivities = ArrayList<WeakReference<Activity>>()
    /**
     * Handler() binds to the looper of the thread that builds this tracker, and the background
     * check runs there.
     */
    private val handler = Handler()
    /**
     * Starting with paused true and resumed false makes the first resume count as coming from
     * background.
     */
    private var paused = true
    private var resumed = false
    /**
     * Milliseconds. A pause followed by a resume within 500 ms, as when one activity replaces
     * another, cancels the check, so no onBackground fires.
     */
    private var backgroundDelay: Long = 500
    private var pendingRunnable: Runnable? = null

    private var delegateCallbacks: Application.ActivityLifecycleCallbacks? = null
    val listeners = CopyOnWriteArrayList<ForegroundListener>()

    init {
        this.delegateCallbacks = callback
    }

    interface ForegroundListener {
        fun onForeground(activity: Activity)
        fun onBackground()
    }
    /**
     * Parent page fields are cleared because an activity is recorded as a top-level page.
     */
    private fun trackActivity(activity: Activity) {
        if (PackageFilter.isExcludedClass(activity.javaClass.canonicalName)) {
            return
        }
        // Order matters here: the current pageName and pageClass move into referrerPageName and
        // referrerPageClass before they are overwritten.
        Tracker.referrerPageName = Tracker.pageName
        Tracker.referrerPageClass = Tracker.pageClass
        Tracker.pageName = getActivityPageName(activity)
        Tracker.pageClass = activity.javaClass.canonicalName
        Tracker.pageTitle = getActivityTitle(activity)
        Tracker.parentPageName = ""
        Tracker.parentPageClass = ""
        Tracker.trackPipeEnter(activity.getActivityExtras())
    }

    /**
     * Only non-excluded activities are wrapped, but fragment callbacks are registered for every
     * FragmentActivity, with true so nested fragments are covered too.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity != null) {
            val needSkip = PackageFilter.isExcludedClass(activity.javaClass.canonicalName)
            if (!needSkip) {
                wrapActivity(activity)
            }
        }
        if (activity is FragmentActivity)
            activity.getSupportFragmentManager()
                .registerFragmentLifecycleCallbacks(fragmentCallback, true)
        delegateCallbacks?.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroy with no started activities left closes the session, unless the activity is
        // only being recreated for a configuration change.
        if (startedActivities.isEmpty() && !activity.isChangingConfigurations) {
            Tracker.pageName = activity?.let { getActivityPageName(it) } ?: ""
            Tracker.trackClose()
        }
        if (activity is FragmentActivity)
            activity.getSupportFragmentManager()
                .unregisterFragmentLifecycleCallbacks(fragmentCallback)

        delegateCallbacks?.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
        // Only one background check is queued at a time; an earlier one is cancelled first.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }

        pendingRunnable = Runnable {
            // Both flags are checked, so a resume after this pause blocks the background event.
            if (resumed && paused) {
                resumed = false
                for (listener in listeners) {
                    try {
                        listener.onBackground()
                    } catch (e: Exception) {
                        // 可以加入异常日志记录
                    }
                }
            }
        }
        handler.postDelayed(pendingRunnable!!, backgroundDelay)

        delegateCallbacks?.onActivityPaused(activity)
    }


    override fun onActivityResumed(activity: Activity) {
        if (activity != null) {
            paused = false
            val wasBackground = !resumed
            resumed = true
            if (pendingRunnable != null) {
                handler.removeCallbacks(pendingRunnable!!)
            }

            // Foreground fires only when coming from background with exactly one started activity.
            // On launch, start adds one entry and resume sees size 1, so trackActive and
            // onForeground run once.
            if (wasBackground && startedActivities.size == 1) {
                Log.e("=======>", "went foreground")
                Tracker.trackActive()
                for (listener in listeners) {
                    try {
                        listener.onForeground(activity)
                    } catch (e: Exception) {
                        // 可以加入异常日志记录
                    }
                }
            }
            // A TrackIgnoreChecker activity whose isTrackIgnored() returns true is not tracked here.
            if (activity is TrackIgnoreChecker) {
                if (!activity.isTrackIgnored()) {
                    trackActivity(activity)
                }
            }else {
                trackActivity(activity)
            }
        }
        delegateCallbacks?.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        delegateCallbacks?.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        // pageName is set before open so the new session starts with the first visible page.
        if (Tracker.paused && startedActivities.isEmpty()) {
            activity?.apply {
                Tracker.pageName = getActivityPageName(this)
            }
            Tracker.open()
        }
        activity?.apply {
            startedActivities.add(WeakReference(this))
        }
        delegateCallbacks?.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activity?.apply {
            // Only the first matching reference is removed, which is why the loop breaks.
            for (i in startedActivities) {
                if (i.get() == this) {
                    startedActivities.remove(i)
                    break
                }
            }
        }
        // When no started activities remain, the app is treated as in background, unless the
        // activity is only being recreated for a configuration change.
        if (startedActivities.isEmpty() && !activity.isChangingConfigurations) {
            Log.e("=======>", "went background")
            // The stopping activity's page name is recorded before deactivate.
            Tracker.pageName = activity?.let { getActivityPageName(it) } ?: ""
            Tracker.deactivate()
        }
        delegateCallbacks?.onActivityStopped(activity)
    }
}
