package app.net.convert;

import com.telvovan.lib.tracker.model.TrackerMode;

/**
 * Each array maps a TrackerMode ordinal to a case number; any mode not listed stays 0.
 */
public final class TrackerModeSwitchMap {
    public static final int[] $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode = new int[TrackerMode.values().length];
    /**
     * This second table also maps RELEASE to 3, while the first table leaves RELEASE at 0.
     */
    public static final int[] $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode$;

    static {
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode[TrackerMode.DEBUG_ONLY.ordinal()] = 1;
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode[TrackerMode.DEBUG_TRACK.ordinal()] = 2;
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode$ = new int[TrackerMode.values().length];
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode$[TrackerMode.DEBUG_ONLY.ordinal()] = 1;
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode$[TrackerMode.DEBUG_TRACK.ordinal()] = 2;
        $SwitchMap$com$telvovan$lib$tracker$model$TrackerMode$[TrackerMode.RELEASE.ordinal()] = 3;
    }
}
