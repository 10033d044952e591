/*
 * Models one tracked event. The constructor stamps the current time and channel, copies the
 * non-null global parameters into properties and builds a utm string from static Tracker fields.
 * putProperties can add more entries before build assembles the outgoing map, which nests
 * referrer, device, network and property values under extra. toJson serializes that map. Tracker's
 * static state is read both at construction and again in build, so its values at both moments
 * shape the result.
 */
package tracker.model;

import com.google.gson.annotations.SerializedName;
import com.telvovan.lib.tracker.model.TrackerNetworkType;
import com.telvovan.lib.tracker.utils.TrackerUtilsKt;

import tracker.Tracker;
import app.tracker.device.DeviceInfo;
import app.tracker.lifecycle.TrackerContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerEvent {
    /**
     * 事件标志
     */
    @SerializedName(value = "key")
    @NotNull
    public String event;
    /**
     * 事件时间戳
     */
    @SerializedName(value = "time")
    public long time;

    /**
     * 事件额外参数
     */
    @SerializedName(value = "properties")
    public HashMap<String, Object> properties;

    /**
     * utm 参数
     */
    @SerializedName(value = "utm")
    public String utmParams = "";

    /**
     * Defaults to empty and is never put into the map that build returns.
     */
    @SerializedName(value = "vid")
    @NotNull
    public String visitorId = "";

    /**
     * 安装渠道
     */
    @SerializedName(value = "branch")
    public String branch;

    public TrackerEvent(@NotNull String event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.event = event;
        this.properties = new HashMap<String, Object>();
        this.time = System.currentTimeMillis();
        // Captures Tracker.channel at construction, so later changes to the channel do not reach
        // this event.
        this.branch = Tracker.channel;
        // An event key containing Chinese characters, as judged by DeviceInfo.containsChinese,
        // makes the constructor throw RuntimeException.
        if (DeviceInfo.containsChinese(this.event)) {
            throw new RuntimeException("事件:" + this.event + " 不支持中文字符");
        } else {
            // Copies global parameters in two passes: the first keeps only entries with non-null
            // values, the second puts those into properties. For example, {a=1, b=null} adds only
            // a=1.
            Map globalParams = Tracker.INSTANCE.getGlobalParams();
            Map nonNullParams = new LinkedHashMap();
            Iterator iterator = globalParams.entrySet().iterator();

            Object next;
            while (iterator.hasNext()) {
                next = iterator.next();
                Map.Entry entry = (Map.Entry) next;
                boolean hasValue;
                if (entry.getValue() != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }

                if (hasValue) {
                    nonNullParams.put(entry.getKey(), entry.getValue());
                }
            }

            Set entries = nonNullParams.entrySet();
            Iterator entryIterator = entries.iterator();

            Object value;
            while (entryIterator.hasNext()) {
                next = entryIterator.next();
                Map.Entry entry = (Map.Entry) next;
                HashMap target = this.properties;
                Object key = entry.getKey();
                value = entry.getValue();
                if (value == null) {
                    Intrinsics.throwNpe();
                }

                target.put(key, value);
            }

            // Builds deviceId.userId..suffix. A null id appends the text null, and suffix is the
            // normalized page name only when userId is non-null. For example, deviceId d1 with a
            // null userId gives d1.null..null.
            StringBuilder utm = new StringBuilder();
            utm = utm.append(Tracker.deviceId).append(".");
            utm = utm.append(Tracker.userId).append("..");
            Object suffix;
            if (Tracker.userId != null) {
                suffix = DeviceInfo.normalizeAppName(Tracker.pageName);
            } else {
                suffix = null;
            }

            utm = utm.append(suffix);
            this.utmParams = utm.toString();
        }
    }

    @NotNull
    public final String getEvent() {
        return this.event;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @NotNull
    public final String getVisitorId() {
        return this.visitorId;
    }

    public final void setVisitorId(@NotNull String visitorId) {
        Intrinsics.checkParameterIsNotNull(visitorId, "<set-?>");
        this.visitorId = visitorId;
    }

    /**
     * Merges the non-null entries of the given map into properties, overwriting existing keys such
     * as global parameters of the same name. A null map is ignored.
     */
    public final void putProperties(@Nullable Map<String, ?> properties) {
        if (properties == null) {
        }
        else {
            Map nonNullProperties = new LinkedHashMap();
            Iterator iterator = properties.entrySet().iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Map.Entry entry = (Map.Entry) next;
                boolean hasValue;
                if (entry.getValue() != null) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }

                if (hasValue) {
                    nonNullProperties.put(entry.getKey(), entry.getValue());
                }
            }

            Set entries = nonNullProperties.entrySet();
            Iterator entryIterator = entries.iterator();

            while (entryIterator.hasNext()) {
                Object next = entryIterator.next();
                Map.Entry entry = (Map.Entry) next;
                HashMap target = this.properties;
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    Intrinsics.throwNpe();
                }

                target.put(key, value);
            }
        }
    }

    @NotNull
    public final Map<String, Object> build() {
        // The top level holds utm, key, time and possibly branch; every other value goes under
        // extra.
        Map<String, Object> result = new HashMap<>();
        result.put("utm", this.utmParams);
        result.put("key", this.event);
        result.put("time", this.time);
        String currentBranch = this.branch;
        boolean branchEmpty;
        // Branch is left out when it is null or has length 0.
        if (currentBranch != null) {
            CharSequence branchChars = currentBranch;
            int length = branchChars.length();
            if (length == 0) {
                branchEmpty = true;
            } else {
                branchEmpty = false;
            }
        } else {
            branchEmpty = true;
        }

        if (!branchEmpty) {
            result.put("branch", this.branch);
        }

        HashMap extra = new HashMap();
        // Order matters here: referrer goes in first, so base params or properties using the key
        // referrer overwrite it.
        extra.put("referrer", Tracker.referrerPageName);
        extra.putAll(DeviceInfo.getBaseParams());
        TrackerContext context = Tracker.INSTANCE.getTrackContext();

        extra.put("networkType", DeviceInfo.getNetworkType(context.getApplicationContext()).desc());
        // Carrier is added only when the network type is not WIFI. getNetworkType is queried a
        // second time for this test.
        if (DeviceInfo.getNetworkType(context.getApplicationContext()) != TrackerNetworkType.WIFI) {
            extra.put("carrier", DeviceInfo.getCarrier(context.getApplicationContext()).desc());
        }

        // Properties are added last, so a property named networkType or carrier replaces the
        // computed value.
        extra.putAll(properties);
        result.put("extra", extra);
        return result;
    }

    @NotNull
    public final String toJson() {
        // Serializes the map from build rather than the fields, so the SerializedName annotations
        // play no part in this output.
        String json = TrackerUtilsKt.getPRETTY_GSON().toJson(build());
        Intrinsics.checkExpressionValueIsNotNull(json, "PRETTY_GSON.toJson(build())");
        return json;
    }

    /**
     * Compares only the event key, ignoring time, properties and utm. This is consistent with
     * hashCode, so two events with the same key count as equal in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TrackerEvent) {
            TrackerEvent other = (TrackerEvent) obj;
            if (!Intrinsics.areEqual(this.event, other.event)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String event = this.event;
        return event != null ? event.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TrackerEvent(event=" + this.event + ')';
    }
}
