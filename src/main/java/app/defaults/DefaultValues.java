/*
 * Holds one shared empty int array, created once at class load.
 */
package app.defaults;

public abstract class DefaultValues {
    public static final int[] EMPTY_INTS;

    static {
        EMPTY_INTS = new int[0];
    }
}
