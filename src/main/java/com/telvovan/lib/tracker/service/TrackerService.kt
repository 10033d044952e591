package com.telvovan.lib.tracker.service

import android.content.ContentValues
import app.net.convert.StringConverterFactory
import app.net.convert.UploadService
import app.tracker.device.SpCache
import tracker.model.TrackerEvent
import com.lzy.okgo.OkGo
import com.telvovan.lib.tracker.model.TrackerMode
import com.telvovan.lib.tracker.utils.GSON
import com.telvovan.lib.tracker.utils.logDebug
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import tracker.Tracker
import tracker.db.TrackerEntryKt
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Stores events in the tracker's SQLite table (TrackerDbHelper) and sends the stored ones to the
 * tracker's receive path through UploadService. Rows leave the table only after a successful send,
 * so a failed send keeps them for the next one.
 */
object TrackerService {

    private val uploadService: UploadService by lazy {
        Retrofit.Builder()
            .baseUrl(Tracker.getBaseUrl()!!)
            .client(OkHttpClient.Builder().callTimeout(Tracker.getTimeout(), TimeUnit.MILLISECONDS).build())
            .addConverterFactory(StringConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(UploadService::class.java)
    }

    @Volatile
    private var sending = false

    /**
     * Stores the event; an immediate event also sends everything stored. onBackground runs the
     * send on the calling thread (the caller is off the main thread), otherwise on the io scheduler.
     */
    fun track(event: TrackerEvent, immediately: Boolean = false, onBackground: Boolean = false) {
        // A new visitor gets its id here, once; it is kept in SpCache and sent with every upload.
        if (event.event == "pipe.visitor" && Tracker.getVid().isEmpty()) {
            SpCache.getInstance().put("vid", UUID.randomUUID().toString())
        }
        when (Tracker.mode) {
            // DEBUG_ONLY only prints (trackDebugEvent); DISABLE records nothing.
            TrackerMode.DEBUG_ONLY, TrackerMode.DISABLE -> return
            TrackerMode.DEBUG_TRACK, TrackerMode.RELEASE -> {
                val values = ContentValues()
                values.put("data", GSON.toJson(event.build()))
                values.put("time", event.time)
                dbHelper().use { insert("Event", null, values) }
            }
        }
        if (immediately && Tracker.isReportEnabled()) {
            upload(onBackground)
        }
    }

    private fun dbHelper() = TrackerEntryKt.dbHelper(Tracker.trackContext.applicationContext)

    private fun upload(onBackground: Boolean) {
        if (sending) return
        val rows = dbHelper().use {
            query("Event", arrayOf("_id", "data"), null, null, null, null, "_id").use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
            }
        }
        if (rows.isEmpty()) return
        val lastId = rows.last().first
        sending = true
        // The hosts stay as the code names them; the server setting (OkGo.SERVER_PROPERTY) may point them elsewhere.
        val url = OkGo.getInstance().resolve(Tracker.getBaseUrl() + Tracker.getUploadPath()).toString()
        uploadService.uploadLogs(url, Tracker.getVid(), Tracker.channel, rows.joinToString(",", "[", "]") { it.second })
            .subscribeOn(if (onBackground) Schedulers.trampoline() else Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    dbHelper().use { delete("Event", "_id <= ?", arrayOf(lastId.toString())) }
                } else {
                    logDebug("upload failed: HTTP ${response.code()}")
                }
                sending = false
            }, { e ->
                logDebug("upload failed: $e")
                sending = false
            })
    }
}
