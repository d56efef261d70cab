/*
 * Result type with two shared instances, ENABLED and DISABLED, and no fields.
 */
package app.request;

public final class ToggleState extends ResultBase {
    public static final ToggleState ENABLED = new ToggleState();
    public static final ToggleState DISABLED = new ToggleState();
}
