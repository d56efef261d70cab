/*
 * An id source that always reports itself unavailable, with fixed name, key and value.
 */
package app.identity;

public final class StubProvider extends IdSource {
    public StubProvider() {
    }

    @Override
    public final boolean isAvailable() {
        // Always false, so callers that check availability skip this source.
        return false;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final String getName() {
        return "aden";
    }

    @Override
    public final String getValue() {
        return String.valueOf(true);
    }
}
