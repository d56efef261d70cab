/*
 * Mutable holder for a block's raw bytes. It is read through TagValue.value.
 */
package app.identity;

public final class BlockValue {
    public byte[] data;
}
