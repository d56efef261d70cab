/*
 * Marker interface for chat events, with no members declared.
 */
package app.request;

public interface ChatEvent {}
