/*
 * Decides whether a class name belongs to one of five fixed library package names.
 */
package app.tracker.device;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PackageFilter {
    public static final boolean isExcludedClass(@NotNull String className) {
        Intrinsics.checkParameterIsNotNull(className, "className");
        // Matching is by substring anywhere in the name, not by prefix, so any name that merely
        // contains one of these strings is excluded as well.
        return className.contains("com.tbruyelle.rxpermissions") || className.contains("com.bumptech.glide") || className.contains("com.tencent") || className.contains("com.igexin") || className.contains("com.telvovan.lib.lasso");
    }
}
