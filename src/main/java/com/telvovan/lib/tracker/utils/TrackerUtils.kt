/*
 * Helpers for an Android tracker. They find which view a touch hit and describe it as a path
 * string, name Activities and Fragments as pages and gather their extras, and send events through
 * TrackerService. For clicks, findClickView seeds one ViewNode, and findClickTarget mutates that
 * same node as it walks down the hit views, appending to viewTree and depth. The shared state is
 * eventCallback, which trackEvent invokes after each event, and Tracker.getViewParams(), which
 * collectViewData consumes per view.
 */
package com.telvovan.lib.tracker.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import tracker.Tracker
import app.tracker.click.ClickTrackLayout
import app.tracker.device.DeviceInfo
import app.tracker.lifecycle.PageInfoProvider
import tracker.model.TrackerEvent
import tracker.model.ViewNode
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telvovan.lib.tracker.model.TrackerMode
import com.telvovan.lib.tracker.service.TrackerService
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

var eventCallback: ((TrackerEvent) -> Unit)? = null

val PRETTY_GSON: Gson by lazy {
    GsonBuilder().setPrettyPrinting().create()
}

val GSON: Gson by lazy {
    Gson()
}

/**
 * Maps an ever-growing pager position onto the content list; with 3 items, position 7 gives index
 * 1.
 */
fun bannerIndex(bannerContent: List<*>, i: Int): Int {
    return i % bannerContent.size
}

/**
 * Climbs parents until it reaches a view whose layoutParams are RecyclerView.LayoutParams, meaning
 * a direct RecyclerView child, so getChildAdapterPosition gets an item view rather than a nested
 * one.
 */
fun findRecyclerItemView(view: View?): View {
    if (view?.layoutParams is RecyclerView.LayoutParams) {
        return view
    } else {
        return findRecyclerItemView(view?.parent as View)
    }
}

fun findClickView(view: View, event: MotionEvent?): ViewNode? {
    Log.e("AndroidTracker", "bigdata-->findClickView")
    // The walk starts from the window root, while parentView keeps the tapped view for
    // list-position lookup, TextView naming and the stop check.
    val root = ViewNode(view.rootView, "")
    root.parentView = view
    return findClickTarget(root, event, 0)
}


/**
 * Depth-first hit test. The same ViewNode is reused down the whole path and its view is reassigned
 * to each child in turn, so the first hit leaf or tagged view returned carries the accumulated
 * path. i is the number of earlier siblings with the same class name.
 */
fun findClickTarget(viewNode: ViewNode, event: MotionEvent?, i: Int): ViewNode? {
    val currentView = viewNode.view
    if (isPointInView(currentView, event) && currentView.javaClass != ClickTrackLayout::class.java) {
        viewNode.depth += 1
        // at depth 2, any container other than a LinearLayout raises the depth limit
        if (viewNode.depth == 2 && currentView.javaClass.simpleName != "LinearLayout") {
            viewNode.limit = viewNode.limit + 1;
        }
        // A segment is appended only once depth exceeds limit, so the outermost levels are left
        // out of viewTree.
        if (viewNode.depth > viewNode.limit) {
            //剔除额外深度
            viewNode.viewTree += "." + currentView.javaClass.simpleName + "[" + i.toString() + "]"
        }
        Log.i("AndroidTracker", "bigdata-->tag = " + currentView.tag)
        // An ignore tag returns null, so the parent loop moves on to the next sibling instead of
        // recording this branch.
        if (null != currentView.tag && currentView.tag.toString().contains("wdIgnore")) {
            return null
        }
        // A tag with this prefix ends the search here, and the rest of the tag becomes the node's
        // text.
        if (null != currentView.tag && currentView.tag.toString().contains("EventPrefix_")) {
            viewNode.text = currentView.tag.toString().replace("EventPrefix_", "")
            return viewNode
        }
        //Listview BannerList
        if (currentView is ViewGroup) {
            val group = currentView
            if (group is AbsListView) {
                viewNode.clearDepth(1)
                val index =
                    group.getPositionForView(viewNode.parentView)
                if (index != AdapterView.INVALID_POSITION) {
                    viewNode.viewTree += "[$index]"
                }
            } else if (group is RecyclerView) {
                viewNode.clearDepth(2)
                var index = AdapterView.INVALID_POSITION
                // Any exception during the lookup leaves the index invalid, and then no position
                // segment is added.
                try {
                    index = group.getChildAdapterPosition(
                        findRecyclerItemView(viewNode.parentView)
                    )
                } catch (e: Exception) {
                }
                if (index != AdapterView.INVALID_POSITION) {
                    viewNode.viewTree += "[$index]"
                }
            } else if (group is ViewPager) {
                //Banner
                // tag key under which the banner's content list is stored
                val tag = currentView.getTag(84159247)
                if (tag != null) {
                    val bannerContent = tag as List<*>
                    val index = bannerIndex(bannerContent, group.getCurrentItem())
                    // The banner name comes from the current item's content, cut to 50 characters.
                    val content = truncateText(bannerContent[index] as String?)
                    viewNode.viewTree += "[$index]"
                    viewNode.clearDepth(3)
                    viewNode.name = content
                }
            }
            val num = currentView.getChildCount()
            // The search stops when a group has no children or when it has reached the tapped view
            // itself.
            if (num == 0 || viewNode.parentView == viewNode.view) { //深度为0 结束 不可计算 parentView = 本个view
                return viewNode
            }
            // Counts earlier siblings per class name; children [TextView, ImageView, TextView] get
            // indices 0, 0 and 1.
            val ni = ArrayList<String>()
            for (index in 0 until num) {
                viewNode.view = currentView.getChildAt(index)
                val frequency = Collections.frequency(ni, viewNode.view.javaClass.simpleName)
                ni.add(viewNode.view.javaClass.simpleName)
                val node: ViewNode? = findClickTarget(viewNode, event, frequency)
                if (node != null) {
                    return node
                }
                // If no child matched, the last iteration returns null to the caller.
                if (index == num - 1) {
                    return node
                }
            }
        } else {
            // The name is taken from the originally tapped view when that view is a TextView, not
            // from the current leaf.
            if (viewNode.parentView is TextView) {
                viewNode.name = (viewNode.parentView as TextView).text.toString()
            }
            return viewNode
        }
    } else {
        return null;
    }
    return null
}

fun getActivityPageName(activity: Activity): String = with(activity) {
        // Fallback order: provider's getPageName, then the normalized canonical class name, then
        // toString(), so the result is non-null.
        var pageName = if (this is PageInfoProvider) getPageName(
            Tracker.trackContext.applicationContext
        ) else null
        if (pageName.isNullOrEmpty()) {
            pageName = DeviceInfo.normalizeAppName(this::class.java.canonicalName)
        }
        if (pageName.isNullOrEmpty()) {
            pageName = toString()
        }
        return pageName!!
    }

/**
 * Uses the same fallback order as getActivityPageName, applied to a Fragment.
 */
fun getFragmentPageName(fragment: Fragment): String = with(fragment) {
        var pageName = if (this is PageInfoProvider) getPageName(
            Tracker.trackContext.applicationContext
        ) else null
        if (pageName.isNullOrEmpty()) {
            pageName = DeviceInfo.normalizeAppName(this::class.java.canonicalName)
        }
        if (pageName.isNullOrEmpty()) {
            pageName = toString()
        }
        return pageName!!
    }

/**
 * The JSON dump is written only in the two debug modes.
 */
fun trackDebugEvent(event: TrackerEvent) {
    if (Tracker.mode == TrackerMode.DEBUG_ONLY || Tracker.mode == TrackerMode.DEBUG_TRACK) {
        logDebug(event.toJson())
    }
}

fun trackEvent(event: TrackerEvent, immediately: Boolean = false, onBackground: Boolean = false) {
    val visitorId = Tracker.getVid()
    // With no visitor id yet, a pipe.open first sends a pipe.visitor event carrying
    // DeviceInfo.libParams, and the open event itself gets no visitorId. Any other event gets
    // whatever getVid returned.
    if (visitorId.isNullOrEmpty() && event.event == "pipe.open") {
        val visitorEvent = TrackerEvent("pipe.visitor")
        val props = HashMap<String, Any>()
        props.putAll(DeviceInfo.libParams)
        visitorEvent.putProperties(props)
        TrackerService.track(visitorEvent)
        trackDebugEvent(visitorEvent)
    } else {
        event.visitorId = visitorId
    }
    TrackerService.track(event, immediately, onBackground)
    // 回调此事件到用户 app
    eventCallback?.invoke(event)
    trackDebugEvent(event)
}

fun logDebug(value: String) {
    Log.d("AndroidTracker", value)
}

/**
 * Null becomes an empty string, and a 60-character text keeps its first 50 characters.
 */
fun truncateText(text: String?): String {
    if (text == null) {
        return ""
    }
    if (TextUtils.isEmpty(text)) {
        return text
    }
    if (text.length > 50) {
        return text.substring(0, 50)
    }
    return text
}

fun Activity.getActivityExtras(): Map<String, Any> {
    val pageParams = HashMap<String, Any>()
    if (this is PageInfoProvider) {
        val extras = getExtras(Tracker.trackContext.applicationContext)
        if (extras != null) {
            // Null values are dropped so the result can be typed as Map<String, Any>. A
            // non-provider gets an empty map.
            val tempInfo = extras.filterValues { it != null } as Map<String, Any>
            pageParams += tempInfo
        }
    }
    return pageParams
}

fun Fragment.getFragmentExtras(): Map<String, Any> {
    val pageParams = HashMap<String, Any>()
    if (this is PageInfoProvider) {
        val extras = getExtras(Tracker.trackContext.applicationContext)
        if (extras != null) {
            val tempInfo = extras.filterValues { it != null } as Map<String, Any>
            pageParams += tempInfo
        }
    }
    return pageParams
}

fun View.collectViewData(event: MotionEvent?): Map<String, Any> {
    val viewData = HashMap<String, Any>()

    // javaClass.name is the fully qualified class name, so elementType holds the package-qualified
    // name.
    val simpleName = javaClass.name
    viewData["elementType"] = simpleName
    if (this is TextView) {
        val text = this.text?.toString() ?: ""
        viewData["content"] = text
    }

    val tempInfo = Tracker.getViewParams().get(this)?.filterValues { it != null } as Map<String, Any>?
    if (tempInfo != null) {
        viewData += tempInfo
    }
    // The params registered for this view are removed once merged, so each set is reported by only
    // one collection.
    Tracker.getViewParams().remove(this)
    return viewData
}

fun getFragmentTitle(fragment: Fragment): String =
    getActivityTitle(fragment.activity)

/**
 * Returns an empty string when there is no activity or its title is null.
 */
fun getActivityTitle(activity: Activity?): String {
    val title: CharSequence? = activity?.title
    return if (title != null) {
        title.toString()
    } else {
        ""
    }
}

fun isPointInView(view: View?, event: MotionEvent?): Boolean {
    if (view == null) {
        return false
    }
    if (view.visibility != View.VISIBLE) {
        return false
    }
    // A null event is treated as the point (0, 0).
    val rawX = event?.rawX?.toInt() ?: 0
    val rawY = event?.rawY?.toInt() ?: 0
    val localLocation = IntArray(2)
    view.getLocationOnScreen(localLocation)
    val left = localLocation[0]
    val top = localLocation[1]
    val right = left + view.width
    val bottom = top + view.height
    // The comparisons are strict, so edges miss; a view at left 100 with width 50 accepts rawX
    // from 101 to 149 only.
    return rawX > left && rawX < right && rawY > top && rawY < bottom
}
