package com.telvovan.lib.tracker.model

/**
 * DISABLE records nothing; RELEASE stores and sends events; DEBUG_ONLY only prints them;
 * DEBUG_TRACK prints, stores and sends them.
 */
enum class TrackerMode {
    DISABLE, RELEASE, DEBUG_ONLY, DEBUG_TRACK
}
