/*
 * Installs a full-screen ClickTrackLayout over an activity's decor view and forwards each view
 * click and adapter item click it reports, with the MotionEvent and time, to Tracker.
 */
package com.telvovan.lib.tracker.layout

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import tracker.Tracker
import app.tracker.click.ClickTrackLayout

fun wrapActivity(activity: Activity) {
    val window = activity.window
    val decorView = window.decorView

    // Only a ViewGroup decor view can host the overlay; for any other decor view nothing is
    // installed.
    if (decorView !is ViewGroup) {
        return
    }

    ClickTrackLayout(activity).apply {
        setViewClickCallback { view: View, ev: MotionEvent, time: Long ->
            Tracker.trackClick(view, ev, time)
        }
        setItemClickCallback { adapterView: AdapterView<*>, view: View, position: Int, id: Long, ev: MotionEvent, time: Long ->
            Tracker.trackItemClick(adapterView, view, position, id, ev, time)
        }
        decorView.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // The high elevation keeps the overlay drawn above sibling views with lower elevation.
        ViewCompat.setElevation(this, 999f)
    }


}
