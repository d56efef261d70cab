/*
 * Immutable value event carrying a problem id, a non-null chat id, a type and an update count,
 * compared, hashed and printed over all four fields.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkStartEvent extends ActionBase {
    public final long problemId;
    public final String chatId;
    public final int type;
    public final int updateProblemCount;

    /**
     * Arguments arrive as type, count, problemId, chatId, which is not the field order, so callers
     * must follow this order; the null check reports chatId as chat_id.
     */
    public ChunkStartEvent(int type, int updateProblemCount, long problemId, String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "chat_id");
        this.problemId = problemId;
        this.chatId = chatId;
        this.type = type;
        this.updateProblemCount = updateProblemCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChunkStartEvent)) {
            return false;
        }
        ChunkStartEvent chunkStartEvent = (ChunkStartEvent) other;
        return this.problemId == chunkStartEvent.problemId && Intrinsics.areEqual(this.chatId, chunkStartEvent.chatId) && this.type == chunkStartEvent.type && this.updateProblemCount == chunkStartEvent.updateProblemCount;
    }

    @Override
    public final int hashCode() {
        // Folds problemId, chatId, type and count in that order with 31; problemId 1, chat hash 0,
        // type 2 and count 3 give ((1*31+0)*31+2)*31+3 = 29856.
        return (((((Long.hashCode(this.problemId) * 31) + this.chatId.hashCode()) * 31) + Integer.hashCode(this.type)) * 31) + Integer.hashCode(this.updateProblemCount);
    }

    @Override
    public final String toString() {
        return "onChunkStart(problem_id=" + this.problemId + ", chat_id=" + this.chatId + ", type=" + this.type + ", updateProblemCount=" + this.updateProblemCount + ')';
    }
}
