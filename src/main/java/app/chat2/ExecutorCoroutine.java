/*
 * Coroutine body that asks the ImageCapture held in runner to take one picture on the
 * CameraCropFragment's executor, handing the captured image to a new CameraProviderRunnable. When
 * the fragment's executor is null, no picture is taken and the body just returns Unit.
 */
package app.chat2;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExecutorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CameraCropFragment owner;
    public final ImageCapture runner;

    public ExecutorCoroutine(CameraCropFragment cropFragment, ImageCapture future, Continuation continuation) {
        super(2, continuation);
        this.owner = cropFragment;
        this.runner = future;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecutorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create drops the scope argument, since the body launches nothing into it.
        return new ExecutorCoroutine(this.owner, this.runner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CameraCropFragment cropFragment = this.owner;
        // The executor is read once into a local, so the null check and the takePicture call use
        // the same value.
        ExecutorService executorService = cropFragment.executor;
        if (executorService != null) {
            CameraProviderRunnable runnable = new CameraProviderRunnable(cropFragment);
            this.runner.takePicture(executorService, runnable);
        }
        return Unit.INSTANCE;
    }
}
