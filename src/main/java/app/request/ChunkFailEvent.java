/*
 * Immutable value event carrying an int request type and a non-null request text, whose equals,
 * hashCode and toString all use both fields, so two events with the same pair compare and hash
 * alike.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkFailEvent extends ActionBase {
    public final int requestType;
    public final String requestText;

    /**
     * requestText is passed to Intrinsics.checkNotNullParameter under that name before it is stored; requestType is taken
     * as is.
     */
    public ChunkFailEvent(int requestType, String requestText) {
        Intrinsics.checkNotNullParameter(requestText, "requestText");
        this.requestType = requestType;
        this.requestText = requestText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChunkFailEvent)) {
            return false;
        }
        ChunkFailEvent chunkFailEvent = (ChunkFailEvent) other;
        return this.requestType == chunkFailEvent.requestType && Intrinsics.areEqual(this.requestText, chunkFailEvent.requestText);
    }

    @Override
    public final int hashCode() {
        // Folds the two fields with multiplier 31; requestType 2 with a text hashing to 100 gives
        // 2*31+100 = 162.
        return (Integer.hashCode(this.requestType) * 31) + this.requestText.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is onChunkFail, not the class name.
        return "onChunkFail(requestType=" + this.requestType + ", requestText=" + this.requestText + ')';
    }
}
