/*
 * Returns the shared TrackerDbHelper for a context by calling the companion's getInstance, after
 * rejecting a null context.
 */
package tracker.db;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TrackerEntryKt {
    @NotNull
    public static final TrackerDbHelper dbHelper(@NotNull Context receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return TrackerDbHelper.Companion.getInstance(receiver);
    }
}
