/*
 * Immutable action for one streamed chunk, holding its text, the problem and request ids, the chat
 * id and whether it arrived in chunk mode. All five fields take part in equals, hashCode and
 * toString.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class OnChunkEvent extends ActionBase {
    public final String result;
    public final long problemId;
    public final String chatId;
    public final long requestId;
    public final boolean isChunkMode;

    /**
     * Argument order differs from field order: both longs come first, then result and chatId, so
     * swapping problemId and requestId still compiles. A null text or chat id throws, and the chat
     * id is reported under the name chat_id.
     */
    public OnChunkEvent(long problemId, long requestId, String result, String chatId, boolean isChunkMode) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(chatId, "chat_id");
        this.result = result;
        this.problemId = problemId;
        this.chatId = chatId;
        this.requestId = requestId;
        this.isChunkMode = isChunkMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnChunkEvent)) return false;
        OnChunkEvent that = (OnChunkEvent) other;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (this.problemId != that.problemId) return false;
        if (!Intrinsics.areEqual(this.chatId, that.chatId)) return false;
        if (this.requestId != that.requestId) return false;
        if (this.isChunkMode != that.isChunkMode) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = this.result.hashCode() * 31;
        long problemId = this.problemId;
        temp = (temp + Long.hashCode(problemId)) * 31;
        String chatId = this.chatId;
        temp = (temp + chatId.hashCode()) * 31;
        long requestId = this.requestId;
        temp = (temp + Long.hashCode(requestId)) * 31;
        // After the running total is multiplied by 31, the boolean adds 1 when true and 0 when
        // false, so two events differing only in that flag hash one apart.
        return temp + (isChunkMode ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("onChunkEvent(result=");
        sb.append(this.result);
        sb.append(", problem_id=");
        sb.append(this.problemId);
        sb.append(", chat_id=");
        sb.append(this.chatId);
        sb.append(", request_id=");
        sb.append(this.requestId);
        sb.append(", isChunkMode=");
        sb.append(this.isChunkMode);
        sb.append(')');
        return sb.toString();
    }
}
