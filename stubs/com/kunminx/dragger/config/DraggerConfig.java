// Stands in for the image viewer's config (com.kunminx.dragger.config.DraggerConfig), which no repository serves:
// only the dragger type constant the app passes to app.common.viewer.ImageViewer.
package com.kunminx.dragger.config;

public class DraggerConfig {
    /** The default drag behaviour of the viewer's pages. */
    public static final int DRAG_TYPE_DEFAULT = 1;
}
