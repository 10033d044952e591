package app.tracker.device;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt__StringsKt;

import org.jetbrains.annotations.NotNull;

public final class PackageFilter {
    /**
     * Compares the name against five fixed package strings joined with a short-circuit OR, so
     * evaluation stops at the first true result. A null name fails the parameter check.
     */
    public static final boolean isExcludedClass(@NotNull String className) {
        Intrinsics.checkParameterIsNotNull(className, "className");
        return StringsKt__StringsKt.a((CharSequence)className, (CharSequence)"com.tbruyelle.rxpermissions", false, 2, (Object)null) || StringsKt__StringsKt.a((CharSequence)className, (CharSequence)"com.bumptech.glide", false, 2, (Object)null) || StringsKt__StringsKt.a((CharSequence)className, (CharSequence)"com.tencent", false, 2, (Object)null) || StringsKt__StringsKt.a((CharSequence)className, (CharSequence)"com.igexin", false, 2, (Object)null) || StringsKt__StringsKt.a((CharSequence)className, (CharSequence)"com.telvovan.lib.lasso", false, 2, (Object)null);
    }
}
