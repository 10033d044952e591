// Stands in for the image viewer's dismiss listener (app.common.viewer.listener.DismissListener), which no
// repository serves; ImageActivity only keeps and clears one.
package app.common.viewer.listener;

public interface DismissListener {
}
