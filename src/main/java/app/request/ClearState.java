/*
 * Field-free ChatActionBase action, shared through its INSTANCE singleton.
 */
package app.request;

public final class ClearState extends ChatActionBase {
    public static final ClearState INSTANCE = new ClearState();
}
