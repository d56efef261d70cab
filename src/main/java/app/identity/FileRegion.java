/*
 * A byte array together with an offset and size. copy makes a shallow clone, so the clone shares
 * the same array.
 */
package app.identity;

public final class FileRegion implements Cloneable {
    /**
     * One zero-length array shared by everyone, so it must never be written to.
     */
    public static final byte[] EMPTY = new byte[0];
    public byte[] data;
    public long offset;
    public long size;

    /**
     * The class implements Cloneable, so the Error branch is not reached in practice.
     */
    public final FileRegion copy() {
        try {
            return (FileRegion) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
