// Stands in for Sketch (me.panpf.sketch.request.DisplayHelper), which Maven Central does not serve:
// one display request; commit() loads the uri into the view with Glide.
package me.panpf.sketch.request;

import android.content.Context;

import com.bumptech.glide.Glide;

import me.panpf.sketch.SketchImageView;

public class DisplayHelper {
    private final Context context;
    private final String uri;
    private final SketchImageView imageView;
    private DisplayOptions options;

    public DisplayHelper(Context context, String uri, SketchImageView imageView) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
    }

    public DisplayHelper options(DisplayOptions options) {
        this.options = options;
        return this;
    }

    public void commit() {
        Glide.with(context).load(uri).into(imageView);
    }
}
