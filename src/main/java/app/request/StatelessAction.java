/*
 * Two shared field-less instances that do not override equals, so they compare by identity and are
 * unequal to each other.
 */
package app.request;

public final class StatelessAction extends Action {
    public static final StatelessAction defaultInstance = new StatelessAction();
    public static final StatelessAction alternateInstance = new StatelessAction();
}
