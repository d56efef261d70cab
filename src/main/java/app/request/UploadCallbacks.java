package app.request;

import app.api.ChunkCallback;
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * Turns ChunkCallback calls into coroutines on the view model's scope. Each callback launches work
 * and returns at once, so the caller is not blocked.
 */
public final class UploadCallbacks implements ChunkCallback{
    public final xh.u_2 progressSink;

    public final xh.v_2 completionSink;
    public final ChatActionHandler viewModel;

    public UploadCallbacks(ChatActionHandler viewModel, xh.u_2 progressSink, xh.v_2 completionSink) {
        this.viewModel=viewModel;
        this.progressSink = progressSink;
        this.completionSink = completionSink;
        
    }

    @Override 
    public final void onStreamChunk(long j, long j2, String str, String str2, boolean z) {
        ChatActionHandler chatActionHandler = viewModel;
        // Once the view model is cleared its scope is cancelled. A job launched then is cancelled
        // before its body runs, so late callbacks have no effect.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsSave(chatActionHandler,str, j, str2, j2, z,null));
    }

    @Override 
    public final void onStreamStart(ResponseBeanOfChunk responseBeanOfChunk, String str) {
        ChatActionHandler chatActionHandler = viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,new ChunkProcessor(chatActionHandler, responseBeanOfChunk, str, null));
    }

    @Override 
    public final void onStreamBegin(long j, String str) {
        ChatActionHandler chatActionHandler = viewModel;
        // Only this callback hands the two sinks on.
        BuildersKt.launch(ViewModelKt.getViewModelScope(chatActionHandler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreSnapshot(chatActionHandler,j, str, progressSink, completionSink,null));
    }

}
