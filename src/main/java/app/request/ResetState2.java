/*
 * Field-free LogonAction, shared through its INSTANCE singleton.
 */
package app.request;

public final class ResetState2 extends LogonAction {
    public static final ResetState2 INSTANCE = new ResetState2();
}
