/*
 * Field-free ChatEvent singleton, exposed as INSTANCE.
 */
package app.request;

public final class StartSignal extends ChatEventBase {
    public static final StartSignal INSTANCE = new StartSignal();
}
