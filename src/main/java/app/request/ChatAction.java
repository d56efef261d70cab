/*
 * Marker interface for the requests that a view model's handleRequest accepts.
 */
package app.request;

public interface ChatAction {}
