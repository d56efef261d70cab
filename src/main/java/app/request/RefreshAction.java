/*
 * Memberless abstract base marking its subclasses as ChatAction values.
 */
package app.request;

public abstract class RefreshAction implements ChatAction {
}
