package converter;

/**
 * Value pair kept by MellavoDatabase.typeConverterConfig; nothing reads it.
 */
public final class TypeConverterConfig {
    public final int first;

    public final int second;

    public TypeConverterConfig(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
