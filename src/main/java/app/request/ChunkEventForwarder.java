/*
 * Turns ChunkCallback stream events into coroutines on the view model's scope. Each callback only
 * launches work and returns, handing its payload to a separate handler. The start event also
 * passes the shared channel and subscriber holders so that its handler can fill them. Chunk and
 * result events pass plain values, and only the result event passes chatId.
 */
package app.request;

import app.api.ChunkCallback;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk;

public final class ChunkEventForwarder implements ChunkCallback {
    public final ApiRepository viewModel;
    /**
     * Kotlin Ref objects are mutable boxes. Values that UpdateStateCoroutine writes into them are
     * seen by anything else holding the same Ref instances.
     */
    public final Ref.LongRef channel;
    public final Ref.ObjectRef subscriber;
    public final String chatId;

    public ChunkEventForwarder(ApiRepository viewModel,
                               Ref.LongRef channel,
                               Ref.ObjectRef subscriber,
                               String chatId) {
        this.viewModel = viewModel;
        this.channel = channel;
        this.subscriber = subscriber;
        this.chatId = chatId;
    }

    @Override
    public final void onStreamResult(ResponseBeanOfChunk result, String errorCode) {
        // errorCode travels with the result, so ChunkProgressLambda sees both in the same call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                new ChunkProgressLambda(this.viewModel, result, errorCode, this.chatId).invoke(continuation));
    }

    @Override
    public final void onStreamBegin(long problemId, String sessionId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateStateCoroutineKt.UpdateStateCoroutine(this.viewModel, problemId, sessionId,
                        this.channel, this.subscriber, continuation));
    }

    @Override
    public final void onStreamChunk(long problemId, long requestId, String content, String chunkId, boolean isDone) {
        // Every chunk gets its own launch, carrying its text, ids and done flag to
        // InsertRecordCoroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> InsertRecordCoroutineKt.InsertRecordCoroutine(this.viewModel, content, problemId,
                        chunkId, requestId, isDone, continuation));
    }
}
