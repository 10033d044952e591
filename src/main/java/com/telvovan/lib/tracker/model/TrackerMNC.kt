package com.telvovan.lib.tracker.model

/**
 * Mobile carrier from the network operator's MNC; desc() is the value sent as "carrier".
 */
enum class TrackerMNC(private val description: String) {
    CMCC("China Mobile"), CUCC("China Unicom"), CTCC("China Telecom"), OTHER("other");

    fun desc(): String = description
}
