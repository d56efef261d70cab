/*
 * Marker type for events that StudyViewModel.emitEvent publishes on studyEvents.
 */
package app.request;

public interface StudyEvent {
}
