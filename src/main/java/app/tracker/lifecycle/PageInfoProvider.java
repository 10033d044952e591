package app.tracker.lifecycle;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both lookups may return null, so callers must handle a missing name or missing extras.
 */
public interface PageInfoProvider {
    @Nullable
    String getPageName(@NotNull Context context);
    @Nullable
    Map<String, ?> getExtras(@NotNull Context context);
}
