/*
 * Reports clicks on the views under a touch by swapping each view's click listener for a wrapper
 * that also reports the click. When an ACTION_DOWN reaches this layout's onTouchEvent, it walks
 * the tree from the root view and collects the visible views whose on-screen visible rectangle
 * holds the touch point. Plain views get their click listener replaced through reflection, and
 * AdapterViews get their item listener replaced. Each wrapper keeps a copy of the latest down
 * event. On a click it runs the app's listener, then passes that event and the click time to the
 * callback set by setViewClickCallback or setItemClickCallback.
 */
package app.tracker.click

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.FrameLayout
import tracker.Tracker
import com.telvovan.lib.tracker.R
import java.lang.reflect.Field

class ClickTrackLayout(context: Context) : FrameLayout(context) {
    /**
     * Scratch rect shared by every isPointInVisibleRect call, so its contents hold only the last
     * view checked.
     */
    private val visibleRect = Rect()

    // 通过反射读取 View 内部保存监听器的 ListenerInfo 字段
    private val listenerInfoField: Field by lazy {
        View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }
    }
    private var viewClickCallback: ((View, MotionEvent, Long) -> Unit)? = null
    private var itemClickCallback: ((AdapterView<*>, View, Int, Long, MotionEvent, Long) -> Unit)? = null

    /**
     * Depth-first search that prunes any subtree whose root is hidden or misses the point. An
     * AdapterView is added whether or not it is clickable, and its children are searched too. A
     * non-adapter ViewGroup is never added here; only its parent can add it, in
     * collectClickableChildren. Example: in root > clickable LinearLayout > non-clickable
     * TextView, the TextView search returns nothing, so the LinearLayout itself is added. If the
     * TextView were clickable, only the TextView would be returned.
     */
    fun findClickableAt(view: View, x: Int, y: Int): ArrayList<View> {
        val list = ArrayList< View>()
        if (isVisible(view) && isPointInVisibleRect(view, x, y)) {
            if (view is AdapterView<*>) {
                list.add(view)
            } else if (view !is ViewGroup) {
                if (view.isClickable) {
                    list.add(view)
                }
            }

            if (view is ViewGroup) {
                collectClickableChildren(view, x, y, list)
            }
        }
        return list
    }

    /**
     * A clickable child is added only when nothing beneath it matched, so the innermost matching
     * views win over their containers.
     */
    private fun collectClickableChildren(group: ViewGroup, x: Int, y: Int, out: ArrayList<View>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val subResults =  findClickableAt(child, x, y)
            if (subResults.isNotEmpty()) {
                out.addAll(subResults)
            } else if (isVisible(child) && child.isClickable && isPointInVisibleRect(child, x, y)) {
                out.add(child)
            }
        }
    }

    /**
     * An AdapterView with no item listener is left alone. An existing wrapper is never wrapped
     * again.
     */
    fun trackItemClick(view: AdapterView<*>, event: MotionEvent) {
        val listener = view.onItemClickListener
        if (listener != null && listener !is TrackingItemClickListener) {
            view.onItemClickListener = TrackingItemClickListener(listener, MotionEvent.obtain(event))
        }
        // A wrapper from an earlier tap takes a copy of this tap's event; the system recycles its own.
        (listener as? TrackingItemClickListener)?.event = MotionEvent.obtain(event)
    }

    fun trackViewClick(view: View, event: MotionEvent) {
        // Reads View's ListenerInfo and then its mOnClickListener field by reflection to get the
        // listener the app set.
        if (view.hasOnClickListeners()) {
            val info = listenerInfoField[view]
            val listenerField = info?.javaClass?.getDeclaredField("mOnClickListener")
            val listener = listenerField?.get(info) as? View.OnClickListener
            (listener as? TrackingClickListener)?.event = MotionEvent.obtain(event)
            if (listener == null || listener is TrackingClickListener) {
                return // 已包装或无监听器，直接跳过
            }
            // The wrapper is cached in a view tag. If the app set a new listener since the last
            // tap, the cached wrapper is pointed at it instead of building another. The wrapper
            // keeps a copy of the MotionEvent from the latest ACTION_DOWN, as the system recycles
            // its own.
            val existing = view.getTag(R.id.android_tracker_click_listener) as? TrackingClickListener

            val wrapper = if (existing != null) {
                if (existing.getWrappedListener() != listener) existing.setWrappedListener(listener)
                existing.event = MotionEvent.obtain(event)
                existing
            } else {
                val newWrapper = TrackingClickListener(listener, MotionEvent.obtain(event))
                view.setTag(R.id.android_tracker_click_listener, newWrapper)
                newWrapper
            }

            // Writing the wrapper back into ListenerInfo makes the view's later click dispatch
            // call the wrapper instead of the app's listener.
            listenerField!!.isAccessible = true
            listenerField.set(info, wrapper)
        } else if (view.isClickable) {
            if (view is CheckBox) {
                listenerInfoField[view]
                Tracker.trackClick(view, event, System.currentTimeMillis())
            }
        }
    }


    fun setViewClickCallback(func: (view: View, event: MotionEvent, timeStamp: Long) -> Unit) {
        viewClickCallback = func
    }

    fun setItemClickCallback(func: (view: AdapterView<*>, itemViewView: View, position: Int, itemId: Long, event: MotionEvent, timeStamp: Long) -> Unit) {
        itemClickCallback = func
    }


    private fun isVisible(view: View) = view.visibility == View.VISIBLE

    private fun isPointInVisibleRect(view: View, x: Int, y: Int): Boolean {
        view.getGlobalVisibleRect(visibleRect)
        return visibleRect.contains(x, y)
    }

    /**
     * Masking the action drops the pointer-index bits, so only a first-finger ACTION_DOWN triggers
     * the scan. The result comes from super, so tracking does not change whether the event is
     * consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && (event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            val rootView = rootView
            val clickableViews= findClickableAt(rootView, event.x.toInt(), event.y.toInt())
            for(ele in clickableViews) {
                if (ele is AdapterView<*>) {
                    trackItemClick(ele, event)
                }else{
                    trackViewClick(ele, event)
                }
            }

        }
        return super.onTouchEvent(event)
    }


    /**
     * Instances are cached in the view's tag. setWrappedListener lets the cache follow a listener
     * the app replaced.
     */
    private inner class TrackingClickListener(
        private var wrappedListener: View.OnClickListener?,
        var event: MotionEvent
    ) : View.OnClickListener {
        fun getWrappedListener(): View.OnClickListener? = wrappedListener

        fun setWrappedListener(listener: View.OnClickListener?) {
            wrappedListener = listener
        }

        /**
         * The timestamp is taken before the app's listener runs. The callback runs only after that
         * listener returns, and nothing is reported when the wrapped listener is null.
         */
        override fun onClick(view: View) {
            if (wrappedListener != null) {
                val currentTimeMillis = System.currentTimeMillis()
                wrappedListener?.onClick(view)
                this@ClickTrackLayout.viewClickCallback?.invoke(view, event, currentTimeMillis)
            }
        }

    }

    /**
     * Wraps the AdapterView's original item listener. The event field is replaced on each later
     * tap.
     */
    private inner class TrackingItemClickListener(
        private val source: AdapterView.OnItemClickListener,
        var event: MotionEvent,
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(
            adapterView: AdapterView<*>,
            itemView: View,
            position: Int,
            id: Long
        ) {
            // Same order as the view wrapper: time first, then the app's listener, then the
            // callback.
            val currentTimeMillis = System.currentTimeMillis()
            this.source.onItemClick(adapterView, itemView, position, id)
            this@ClickTrackLayout.itemClickCallback?.invoke(
                adapterView,
                itemView,
                position,
                id,
                event,
                currentTimeMillis
            )

        }
    }
}
