package app.core;

/**
 * Contract for objects that expose a count.
 */
public interface Counted {
    /**
     * Returns the current count.
     *
     * @return Current count.
     */
    int getCount();
}
