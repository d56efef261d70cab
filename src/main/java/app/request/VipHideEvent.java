/*
 * Field-free ChatEvent singleton, available as INSTANCE.
 */
package app.request;

public final class VipHideEvent extends ChatEventBase {
    public static final VipHideEvent INSTANCE = new VipHideEvent();
}
