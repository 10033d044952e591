/*
 * Turns FragmentManager lifecycle callbacks into page-view reports for Tracker. On resume a
 * fragment is added to fragments and is reported only if neither it nor any ancestor fragment is
 * hidden or non-user-visible, it is not track-ignored and it is not a DialogFragment.
 * trackFragment then sets Tracker's page, referrer and parent fields and sends the fragment's
 * extras as a pipe-enter event. On pause the fragment leaves fragments and loses its
 * trackedFragments mark, so its next resume reports it again.
 */
package com.telvovan.lib.tracker.lifecycle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tracker.Tracker
import app.tracker.device.PackageFilter
import app.tracker.lifecycle.TrackIgnoreChecker
import app.tracker.lifecycle.TrackerHook
import com.telvovan.lib.tracker.utils.getActivityPageName
import com.telvovan.lib.tracker.utils.getFragmentExtras
import com.telvovan.lib.tracker.utils.getFragmentPageName
import com.telvovan.lib.tracker.utils.getFragmentTitle
import java.lang.ref.WeakReference
import java.util.WeakHashMap

open class TrackerFragmentLifeCycle : FragmentManager.FragmentLifecycleCallbacks(), TrackerHook {
    /**
     * Weak references to resumed fragments, added on resume and removed on pause, so the list does
     * not keep fragments alive.
     */
    @JvmField
    val fragments = ArrayList<WeakReference<Fragment>>()
    /**
     * Marks fragments already reported since their last resume; weak keys let collected fragments
     * drop out on their own.
     */
    @JvmField
    val trackedFragments = WeakHashMap<Fragment, Boolean>()

    /**
     * Walks up the parent chain recursively: a top-level fragment counts as visible, and any
     * hidden or non-user-visible ancestor makes the result false.
     */
    fun isParentVisible(fragment: Fragment): Boolean {
        val parentFragment = fragment.parentFragment ?: return true

        if (parentFragment.isHidden) return false
        if (!parentFragment.userVisibleHint) return false

        return isParentVisible(parentFragment)
    }

    fun isTrackIgnoredFragment(fragment: Fragment): Boolean {
        return fragment is TrackIgnoreChecker && fragment.isTrackIgnored()
    }

    fun isUserVisible(fragment: Fragment): Boolean {
        return !fragment.isHidden && fragment.userVisibleHint
    }

    fun trackFragment(fragment: Fragment) {
        // A fragment already marked is skipped, so repeated calls before a pause send only one
        // event.
        if (trackedFragments[fragment] == true) return

        val fragmentName = fragment.javaClass.canonicalName
        if (PackageFilter.isExcludedClass(fragmentName)) return

        val currentPageName = getFragmentPageName(fragment)

        // Order matters: referrerPageName and referrerPageClass take the old pageName and pageClass
        // before those are overwritten.
        Tracker.apply {
            referrerPageName = pageName
            referrerPageClass = pageClass
            pageName = currentPageName
            pageClass = fragment.javaClass.canonicalName
            pageTitle = getFragmentTitle(fragment)
        }

        val parentFragment = fragment.parentFragment

        // The parent page is the parent fragment when nested, else the hosting activity, else
        // empty strings when no activity is attached.
        when {
            parentFragment != null -> {
                // Parent fragment is not null,try to get parent's page name
                val parentPageName = getFragmentPageName(parentFragment)
                val parentFragmentName = parentFragment.javaClass.canonicalName

                Tracker.parentPageName = parentPageName
                Tracker.parentPageClass = parentFragmentName
            }
            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    val activityPageName = getActivityPageName(activity)
                    val activityName = activity.javaClass.canonicalName

                    Tracker.parentPageName = activityPageName
                    Tracker.parentPageClass = activityName
                } else {
                    Tracker.parentPageName = ""
                    Tracker.parentPageClass = ""
                }
            }
        }

        val pipe = fragment.getFragmentExtras()
        Tracker.trackPipeEnter(pipe)

        trackedFragments[fragment] = true
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        // Breaking right after the remove ends iteration before the ArrayList iterator could
        // detect the modification, and removes only the first matching reference.
        for (ref in fragments) {
            if (ref.get() == f) {
                fragments.remove(ref)
                break
            }
        }

        f?.let { trackedFragments.remove(it) }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        f?.let { fragments.add(WeakReference<Fragment>(it)) }

        if (f != null && isParentVisible(f)
                && !isTrackIgnoredFragment(f)
                && isUserVisible(f)
                && f !is DialogFragment) {
            trackFragment(f)
        }
    }
}
