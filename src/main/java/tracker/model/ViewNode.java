/*
 * Mutable holder describing a view: the view itself, an optional parent, a caller-supplied
 * viewTree string, a name, text, depth and a limit. The constructor requires a view and a
 * viewTree, and starts name and text empty, depth at 0 and limit at 3. Every other value comes
 * from the setters, which reject null for the non-null fields.
 */
package tracker.model;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewNode {
    @NotNull
    public String name;
    @NotNull
    public View view;
    /**
     * Stays null until setParentView is called, because the constructor does not set it.
     */
    @Nullable
    public View parentView;
    @NotNull
    public String viewTree;
    /**
     * Starts at 0, and setDepth accepts any int, including negative values.
     */
    public int depth;
    /**
     * Defaults to 3 for each new node; setLimit can replace it with any int, since no range is
     * checked.
     */
    public int limit = 3;
    @NotNull
    public String text = "";

    @NotNull
    public final View getView() {
        return this.view;
    }

    public final void setView(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    @NotNull
    public final String getViewTree() {
        return this.viewTree;
    }

    public final void setViewTree(@NotNull String viewTree) {
        Intrinsics.checkParameterIsNotNull(viewTree, "<set-?>");
        this.viewTree = viewTree;
    }

    public final int getDepth() {
        return this.depth;
    }

    // Has no effect.
    public final void clearDepth(int depth) {
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final void setText(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    @Nullable
    public final View getParentView() {
        return this.parentView;
    }

    public final void setParentView(@Nullable View parentView) {
        this.parentView = parentView;
    }

    public ViewNode(@NotNull View view, @NotNull String viewTree) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(viewTree, "viewTree");
        this.view = view;
        this.viewTree = viewTree;
        this.name = "";
    }
}
