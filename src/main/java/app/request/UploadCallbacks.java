/*
 * Receives chunk-stream callbacks and turns each one into a coroutine launched in the
 * ApiRepository's viewModelScope, so every callback returns without waiting for its work.
 * onStreamBegin passes the two shared Ref holders to its coroutine, while the chunk and result
 * callbacks only forward their own arguments. All launched coroutines are cancelled when that view
 * model is cleared.
 */
package app.request;

import app.api.ChunkCallback;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Ref;

public final class UploadCallbacks implements ChunkCallback{
    /**
     * The caller creates these holders and they are shared by reference, so values written through
     * them inside the begin coroutine are visible to the caller.
     */
    public final Ref.LongRef progressSink;

    public final Ref.ObjectRef completionSink;
    public final ApiRepository viewModel;

    public UploadCallbacks(ApiRepository viewModel, Ref.LongRef progressSink, Ref.ObjectRef completionSink) {
        this.viewModel=viewModel;
        this.progressSink = progressSink;
        this.completionSink = completionSink;
        
    }

    @Override 
    public final void onStreamChunk(long j, long j2, String str, String str2, boolean z) {
        ApiRepository chatActionHandler = viewModel;
        // InsertRecordCoroutine takes the arguments in a different order: str, j, str2, j2, then
        // z.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InsertRecordCoroutineKt.InsertRecordCoroutine(chatActionHandler,str, j, str2, j2, z, continuation));
    }

    @Override 
    public final void onStreamResult(ResponseBeanOfChunk responseBeanOfChunk, String str) {
        ApiRepository chatActionHandler = viewModel;
        // ChunkProcessor is the coroutine body and receives the result bean together with str.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,new ChunkProcessor(chatActionHandler, responseBeanOfChunk, str));
    }

    @Override 
    public final void onStreamBegin(long j, String str) {
        ApiRepository chatActionHandler = viewModel;
        // Only this callback hands progressSink and completionSink to its coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateStateCoroutineKt.UpdateStateCoroutine(chatActionHandler,j, str, progressSink, completionSink, continuation));
    }

}
