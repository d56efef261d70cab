package app.request;

import app.api.ChunkCallback;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk;

/**
 * Turns each stream callback into a separate job on the view model, using the fields fixed at
 * construction.
 */
public final class ChunkEventForwarder implements ChunkCallback {
    public final ChatActionHandler viewModel;
    public final xh.u_2 channel;
    public final xh.v_2 subscriber;
    public final String chatId;

    public ChunkEventForwarder(ChatActionHandler viewModel,
                               xh.u_2 channel,
                               xh.v_2 subscriber,
                               String chatId) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.subscriber = subscriber;
        this.chatId = chatId;
    }

    @Override
    public final void onStreamStart(ResponseBeanOfChunk result, String errorCode) {
        // errorCode is forwarded alongside the result. chatId goes to the start job but not to
        // chunk jobs.
        jc.d_2.V(androidx.lifecycle.z0_2.e(this.viewModel), null, 0,
                new ChunkProgressLambda(this.viewModel, result, errorCode, this.chatId, null), 3);
    }

    @Override
    public final void onStreamBegin(long problemId, String sessionId) {
        // Only the begin step receives the channel and the subscriber.
        jc.d_2.V(androidx.lifecycle.z0_2.e(this.viewModel), null, 0,
                new UpdateStateCoroutine(this.viewModel, problemId, sessionId,
                        this.channel, this.subscriber, null), 3);
    }

    @Override
    public final void onStreamChunk(long problemId, long requestId, String content, String chunkId, boolean isDone) {
        // The argument order differs from the callback's: content comes before problemId.
        jc.d_2.V(androidx.lifecycle.z0_2.e(this.viewModel), null, 0,
                new InsertRecordCoroutine(this.viewModel, content, problemId,
                        chunkId, requestId, isDone, null), 3);
    }
}
