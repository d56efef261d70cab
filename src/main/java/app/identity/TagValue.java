/*
 * Immutable pair of a tag and a value. BlockMap and ApkSigningInfo cast the fields to the types
 * they expect.
 */
package app.identity;

public final class TagValue {
    public final Object tag;
    public final Object value;

    public TagValue(Object tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
