// Stands in for Sketch (me.panpf.sketch.request.DisplayOptions), which Maven Central does not serve:
// the options of a display request (the app sets none).
package me.panpf.sketch.request;

public class DisplayOptions {
}
