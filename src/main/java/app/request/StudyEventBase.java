/*
 * Empty abstract StudyEvent base for event types to extend.
 */
package app.request;

public abstract class StudyEventBase implements StudyEvent {}
