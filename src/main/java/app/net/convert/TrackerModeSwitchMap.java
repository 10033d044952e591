/*
 * Keeps two lookup tables indexed by TrackerMode ordinal and filled once in the static block; any
 * mode not assigned keeps the default 0.
 */
package app.net.convert;

import com.telvovan.lib.tracker.model.TrackerMode;

public final class TrackerModeSwitchMap {
    public static final int[] TRACKER_MODE_CASES = new int[TrackerMode.values().length];
    public static final int[] TRACKER_MODE_CASES_WITH_RELEASE;

    static {
        TRACKER_MODE_CASES[TrackerMode.DEBUG_ONLY.ordinal()] = 1;
        TRACKER_MODE_CASES[TrackerMode.DEBUG_TRACK.ordinal()] = 2;
        TRACKER_MODE_CASES_WITH_RELEASE = new int[TrackerMode.values().length];
        TRACKER_MODE_CASES_WITH_RELEASE[TrackerMode.DEBUG_ONLY.ordinal()] = 1;
        TRACKER_MODE_CASES_WITH_RELEASE[TrackerMode.DEBUG_TRACK.ordinal()] = 2;
        // Only this second table gives RELEASE a case number (3); in TRACKER_MODE_CASES, RELEASE
        // stays 0 like any other unassigned mode.
        TRACKER_MODE_CASES_WITH_RELEASE[TrackerMode.RELEASE.ordinal()] = 3;
    }
}
