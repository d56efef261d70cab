/*
 * An ordered list of tag/value entries plus a total size. It can be copied so that changes to one
 * list do not affect the other.
 */
package app.identity;

import java.util.ArrayList;
import java.util.Iterator;

public final class BlockMap implements Cloneable {
    public final ArrayList entries = new ArrayList();
    public final long totalSize;

    public BlockMap(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * New TagValue wrappers are built, but the tag and value objects inside them are shared with
     * the source entries.
     */
    public final BlockMap copy() {
        BlockMap blockMap = new BlockMap(this.totalSize);
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TagValue tagValue = (TagValue) it.next();
            blockMap.entries.add(new TagValue(tagValue.tag, tagValue.value));
        }
        return blockMap;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
