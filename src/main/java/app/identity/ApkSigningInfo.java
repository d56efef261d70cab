/*
 * Holds a parsed signing block and a central-directory region, and picks the signature bytes from
 * them. The signing block is preferred when it is present. Cloning copies the block's entry list
 * but shares the region's byte array.
 */
package app.identity;

import java.util.Iterator;

public final class ApkSigningInfo implements Cloneable {
    public final FileRegion centralDirectory;
    public final BlockMap signingBlock;

    public ApkSigningInfo(BlockMap blockMap, FileRegion fileRegion) {
        this.centralDirectory = fileRegion;
        this.signingBlock = blockMap;
    }

    /**
     * If there is a signing block, the result comes only from the entry with the matching tag.
     * Without a block, the central directory's data is returned unchanged.
     */
    public final byte[] getSignatureBytes() {
        BlockMap blockMap = this.signingBlock;
        if (blockMap != null) {
            Iterator it = blockMap.entries.iterator();
            while (it.hasNext()) {
                TagValue tagValue = (TagValue) it.next();
                // Entries are scanned in list order, and the first entry with this tag wins.
                if (((Integer) tagValue.tag).intValue() == 987894612) {
                    byte[] block = ((BlockValue) tagValue.value).data;
                    // the first 12 bytes of the block are skipped
                    int length = block.length - 12;
                    byte[] signature = new byte[length];
                    System.arraycopy(block, 12, signature, 0, length);
                    return signature;
                }
            }
            // There is a signing block but it has no entry with this tag. Null is returned without
            // falling back to the central directory.
            return null;
        }
        // This runs only when no signing block was given. The array is returned as is, not copied.
        return this.centralDirectory.data;
    }

    @Override
    public final Object clone() {
        BlockMap blockMap = this.signingBlock;
        // The block map gets a new entry list. FileRegion.copy is a shallow clone, so both objects
        // share the same data array.
        return new ApkSigningInfo(blockMap == null ? null : blockMap.copy(), this.centralDirectory.copy());
    }
}
