/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.tracker.lifecycle;

public interface TrackerHook {
}
