/*
 * Supplies View's private mListenerInfo field through reflection, made accessible, on every
 * invocation.
 */
package com.telvovan.lib.tracker.layout

import android.view.View
import java.lang.reflect.Field

object ListenerInfoField : () -> Field {
    override fun invoke(): Field {
        val field = View::class.java.getDeclaredField("mListenerInfo")
        field.isAccessible = true

        return field
    }

}
