/*
 * Sets up the camera tab's CameraX use cases once the provider future has completed. Two
 * constructors fill different fields, and run acts only for kind 0, so a text-view instance never
 * touches the fragment or the future. On a successful run, the provider, the ImageCapture, the
 * bound Camera and the flash flag are stored on the fragment. The shutter and torch click handlers
 * read those fields.
 */
package app.chat2;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.databinding.CameraBinding;

/**
 * Kind 0: once the ProcessCameraProvider future is done, binds the preview and the still capture
 * of the back camera to the CameraCropFragment's lifecycle. Kind 1 is posted by TypeWriteContainer
 * on a rendered LaTeX block; the tree says nothing about what it does, so it does nothing.
 */
public final class CameraTaskRunnable implements Runnable {
    public final CameraCropFragment fragment;
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;
    public final android.widget.TextView view;
    public final com.mellavo.camerastudy.ui.widget.TypeWriteContainer container;

    public CameraTaskRunnable(CameraCropFragment fragment, int kind, ListenableFuture<ProcessCameraProvider> future) {
        this.fragment = fragment;
        this.kind = kind;
        this.future = future;
        this.view = null;
        this.container = null;
    }

    public CameraTaskRunnable(android.widget.TextView view, int kind, com.mellavo.camerastudy.ui.widget.TypeWriteContainer container) {
        this.fragment = null;
        this.kind = kind;
        this.future = null;
        this.view = view;
        this.container = container;
    }

    @Override
    public void run() {
        // Every kind other than 0 returns here before any field is read.
        if (kind != 0) {
            return;
        }
        CameraCropFragment fragment = this.fragment;
        ProcessCameraProvider provider;
        try {
            // get throws if the provider failed to initialise or the thread was interrupted. It is
            // caught and logged, and the fragment's camera fields are left as they were.
            provider = future.get();
        } catch (Exception e) {
            android.util.Log.e("CameraTaskRunnable", "Camera provider unavailable; preview and capture not bound", e);
            return;
        }
        fragment.cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(fragment.binding.previewView.getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder().build();
        fragment.imageCapture = imageCapture;
        // Use cases bound earlier are removed first, so a repeated run replaces the bindings
        // instead of adding to them.
        provider.unbindAll();
        // Binding to the fragment lets CameraX open and close the back camera as the fragment's
        // lifecycle starts and stops.
        fragment.camera = provider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        // The torch click checks this flag, so on a camera without a flash unit the torch button
        // does nothing.
        fragment.torchSupported = fragment.camera.getCameraInfo().hasFlashUnit();
    }
}
