package app.chat2;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.databinding.CameraBinding;

/**
 * Kind 0: once the ProcessCameraProvider future is done, binds the preview and the still capture
 * of the back camera to the CameraCropFragment's lifecycle.
 */
public final class CameraTaskRunnable implements Runnable {
    public final CameraCropFragment fragment;
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;

    public CameraTaskRunnable(CameraCropFragment fragment, int kind, ListenableFuture<ProcessCameraProvider> future) {
        this.fragment = fragment;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        CameraCropFragment fragment = this.fragment;
        ProcessCameraProvider provider;
        try {
            provider = future.get();
        } catch (Exception e) {
            return;
        }
        fragment.cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((CameraBinding) fragment.binding).previewView.getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder().build();
        fragment.binding2 = imageCapture;
        provider.unbindAll();
        fragment.captureHelper = provider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        fragment.torchSupported = fragment.captureHelper.getCameraInfo().hasFlashUnit();
        fragment.ready = true;
    }
}
