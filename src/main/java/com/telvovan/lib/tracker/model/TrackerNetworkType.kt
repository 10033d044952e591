package com.telvovan.lib.tracker.model

/**
 * Network type of an event; desc() is the value sent as "networkType".
 */
enum class TrackerNetworkType(private val description: String) {
    WIFI("wifi"), NO_NET("none"), G2("2g"), G3("3g"), G4("4g"), UNKNOWN("unknown"), NO_DEAL("other");

    fun desc(): String = description
}
