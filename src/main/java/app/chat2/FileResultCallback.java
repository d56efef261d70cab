package app.chat2;

import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.io.File;

public final class FileResultCallback implements ImageCapture.OnImageSavedCallback {
    public final /* synthetic */ ImageInputFragment owner;
    // Set by DialogClickListener: the capture use case is unbound once the picture is saved or failed.
    public ProcessCameraProvider provider;
    public ImageCapture capture;

    public FileResultCallback(ImageInputFragment sessionFragment) {
        this.owner = sessionFragment;
    }

    @Override
    public final void onError(ImageCaptureException exc) {
        this.provider.unbind(this.capture);
    }

    /**
     * The picker sheet is dismissed only if one exists. A null file sends a null path to
     * updateLastImage.
     */
    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults takeResult) {
        this.provider.unbind(this.capture);
        int defaultIndex = ImageInputFragment.defaultIndex;
        ImageInputFragment sessionFragment = this.owner;
        AppCompatDialog dialog = sessionFragment.pickerSheet;
        if (dialog != null) {
            dialog.dismiss();
        }
        Uri savedUri = takeResult.getSavedUri();
        File file = savedUri != null ? new File(savedUri.getPath()) : null;
        sessionFragment.updateLastImage(null, file != null ? file.getAbsolutePath() : null);
    }
}
