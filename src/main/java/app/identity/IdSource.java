package app.identity;

/**
 * A source of a device identifier: whether it is available, its key, name and value.
 */
public abstract class IdSource {
    public abstract boolean isAvailable();

    public abstract String getKey();

    public abstract String getName();

    public abstract String getValue();
}
