/*
 * A chat action with no state; callers share the one INSTANCE.
 */
package app.request;

public final class Idle extends ChatActionBase {

    public static final Idle INSTANCE = new Idle();
}
