/*
 * Abstract base for actions of the ChatAction type; it adds no members.
 */
package app.request;

public abstract class Action implements ChatAction {
}
