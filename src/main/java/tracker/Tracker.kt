/*
 * Holds analytics configuration and current page state in one process-wide object, and turns
 * clicks, list-item clicks and app lifecycle moments into named TrackerEvent objects that are
 * handed to the imported trackEvent function. init must run first. It starts SpCache before
 * checking the mode, so a DISABLE mode set through setMode beforehand stops everything after that
 * step. Otherwise it stores the context, fills device params and deviceId, registers the activity
 * lifecycle callbacks and sets initialized. open and deactivate emit their events only once
 * initialized is true.
 */
package tracker

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import app.tracker.device.DeviceInfo
import app.tracker.device.SpCache
import app.tracker.lifecycle.ActivityLifecycleLogger
import app.tracker.lifecycle.ActivityTracker
import app.tracker.lifecycle.TrackerContext
import com.telvovan.lib.tracker.model.TrackerMode
import com.telvovan.lib.tracker.utils.collectViewData
import com.telvovan.lib.tracker.utils.findClickView
import com.telvovan.lib.tracker.utils.trackEvent
import tracker.model.TrackerEvent
import java.util.WeakHashMap

object Tracker {

    /**
     * Read from the SpCache store that init initialises before anything else; the default is an
     * empty string.
     */
    fun getVid(): String = SpCache.getInstance().getString("vid", "")

    fun getBaseUrl() = baseUrl

    fun getUploadPath() = uploadPath

    fun getGlobalParams() = globalParams

    fun getViewParams() = viewParams

    fun isReportEnabled() = reportEnabled

    fun getTimeout(): Long = timeout

    /**
     * Only DISABLE counts as disabled. init and trackEvent(name, properties) check this; the click
     * and pipe methods here do not check it themselves.
     */
    fun isDisabled(): Boolean {
        return mode == TrackerMode.DISABLE
    }

    /**
     * The event is dropped when the collected data has ignoreClick == true. The path is the click
     * view's text if non-empty, else its viewTree. The resource name replaces it only when there
     * is no click view or its viewTree is null. Example: text "", viewTree "a/b", id "btn" gives
     * path "a/b".
     */
    fun trackClick(view: View, event: MotionEvent, timestamp: Long) {
        val viewData = view.collectViewData(event)
        val ignore = viewData["ignoreClick"]
        if (ignore != null && viewData["ignoreClick"] == true) {
            return
        }
        val clickViewId = DeviceInfo.getViewResourceName(view)
        val clickView = findClickView(view, event)
        if (clickView != null) {
            val path = if (clickView.text != null && clickView.text.isNotEmpty())
                clickView.text else clickView.viewTree
            (viewData as HashMap<String, Any>)["path"] = path
            if (clickView.name.isNotEmpty()) {
                viewData["content"] = clickView.name
            }
        }
        if (clickViewId != null && (clickView == null || clickView.viewTree == null)) {
            (viewData as HashMap<String, Any>)["path"] = clickViewId
        }
        val trackEvent = TrackerEvent("event.click")
        trackEvent.time = timestamp
        trackEvent.putProperties(viewData)
        trackEvent(trackEvent)
    }

    fun trackItemClick(adapterView: AdapterView<*>, view: View, position: Int, l: Long, event: MotionEvent, timestamp: Long) {
        val trackEvent = TrackerEvent("event.click")
        trackEvent.time = timestamp
        val viewData = adapterView.collectViewData(event)
        val clickViewId = DeviceInfo.getViewResourceName(adapterView)
        val clickView = findClickView(adapterView, event)
        if (clickView != null) {
            val path = if (clickView.text != null && clickView.text.isNotEmpty())
                "${clickView.text}[$position]" else clickViewId ?: "${clickView.viewTree}[$position]"
            (viewData as HashMap<String, Any>)["path"] = path
        }
        if (clickViewId != null) {
            (viewData as HashMap<String, Any>)["path"] = "$clickViewId[$position]"
        }
        trackEvent.putProperties(viewData)
        trackEvent(trackEvent)
    }

    fun setMode(mode: TrackerMode) {
        Tracker.mode = mode
    }

    fun init(context: TrackerContext) {
        SpCache.init(context.applicationContext)
        if (isDisabled()) {
            return
        }
        trackContext = context
        DeviceInfo.initDeviceParams(context.applicationContext)
        // Only filled when unset, so a deviceId assigned before init is kept.
        if (deviceId == null) {
            deviceId = DeviceInfo.getChannel(context.applicationContext)
        }
        lifecycleCallbacks = ActivityTracker(ActivityLifecycleLogger())
        // The !! cannot fail, because the callbacks were assigned on the line above.
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks!!)
        initialized = true
    }

    fun trackEvent(name: String, properties: Map<String, Any>?) {
        if (isDisabled())
            return
        val event = TrackerEvent(name)
        event.putProperties(properties)
        trackEvent(event)
    }

    fun trackPipeEnter(properties: Map<String, Any>?) {
        val event = TrackerEvent("pipe.enter")
        event.putProperties(properties)
        val appBaseInfo = mutableMapOf<String, Any?>()
        // Values may be null when libParams lacks the key; the map allows nulls for that reason.
        appBaseInfo.put("viewWidth", DeviceInfo.libParams["viewWidth"])
        appBaseInfo.put("viewHeight", DeviceInfo.libParams["viewHeight"])
        event.putProperties(appBaseInfo)
        trackEvent(event)
    }

    fun trackActive() {
        val event = TrackerEvent("pipe.active")
        trackEvent(event, immediately = true)
    }

    fun trackClose() {
        val event = TrackerEvent("pipe.close")
        trackEvent(event)
    }

    fun deactivate() {
        if (initialized) {
            val trackEvent = TrackerEvent("pipe.deactive")
            trackEvent.putProperties(HashMap<String, Any>())
            // Sent only after init. The page fields below are cleared whether or not the event was
            // sent.
            trackEvent(trackEvent, true)
        }
        pageName = ""
        pageClass = ""
        parentPageName = ""
        parentPageClass = ""
        referrerPageName = ""
        referrerPageClass = ""
    }

    fun open() {
        val timestamp = System.currentTimeMillis()
        if (initialized) {
            val trackEvent = TrackerEvent("pipe.open")
            trackEvent.putProperties(HashMap<String, Any>())
            // Device params are added only when non-empty.
            if (DeviceInfo.getDeviceParams().isNotEmpty()) {
                trackEvent.putProperties(DeviceInfo.getDeviceParams())
            }
            trackEvent(trackEvent, immediately = true)
        }
        // Cleared even when not initialized; nothing in this object sets paused back to true.
        paused = false
    }


    @JvmField
    var deviceId: String? = null
    @JvmField
    var userId: String? = null
    @JvmField
    var channel: String = ""
    @JvmField
    var pageName: String = ""
    var pageClass: String = ""
    var pageTitle: String = ""
    var parentPageName: String = ""
    var parentPageClass: String = ""
    @JvmField
    var referrerPageName: String = ""
    var referrerPageClass: String = ""

    // 公有参数
    private val globalParams: HashMap<String, Any> = HashMap()
    /**
     * Weak keys let entries vanish once a View is garbage-collected, so the map does not keep
     * views alive.
     */
    private val viewParams: WeakHashMap<View, Map<String, Any>> = WeakHashMap()
    // 模式
    var mode: TrackerMode = TrackerMode.RELEASE
        private set
    /**
     * Starts true, so the tracker counts as paused until open is called.
     */
    var paused: Boolean = true
        private set
    private var autoTrack: Boolean = true
    // 上传数据Url
    private var baseUrl: String? = "https://apprd.tracker.example"
    private var uploadPath: String? = "/receive_data/v1/action/UtmCustomAction"
    // 上传数据开关
    private var reportEnabled: Boolean = true
    private var timeout: Long = 3000
    // SDK初始化标识
    private var initialized: Boolean = false
    // Application LifeCircle
    private var lifecycleCallbacks: ActivityTracker? = null
    /**
     * Reading this before a successful init, or after init returned early because of DISABLE mode,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trackContext: TrackerContext
        private set
}
