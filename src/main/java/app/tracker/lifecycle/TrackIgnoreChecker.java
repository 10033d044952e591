/*
 * Single boolean query an implementer answers about whether tracking is ignored.
 */
package app.tracker.lifecycle;

public interface TrackIgnoreChecker {
    boolean isTrackIgnored();
}
