/*
 * Memberless abstract base tying navigation events to StudyEvent.
 */
package app.request;

public abstract class NavigationEvent implements StudyEvent {
}
