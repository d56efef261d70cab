package app.chat2;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds only the CameraCropFragment. ExecutorCoroutine builds one per run and hands it to its
 * runner; a captured image goes on to decodeRotatedBitmap in the fragment's lifecycle scope.
 */
public final class CameraProviderRunnable extends ImageCapture.OnImageCapturedCallback {
    public final CameraCropFragment fragment;

    public CameraProviderRunnable(CameraCropFragment cropFragment) {
        this.fragment = cropFragment;
    }

    @Override
    public void onCaptureSuccess(ImageProxy image) {
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DecodeRotatedBitmapCoroutineKt.decodeRotatedBitmap(fragment, image, (Continuation) continuation));
    }
}
