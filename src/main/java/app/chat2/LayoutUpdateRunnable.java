/*
 * Runnable that performs one of two actions on a CameraCropFragment, chosen by the type given at
 * construction. Type 0 copies the preview view's current size into the fragment. Any other type
 * turns the torch off, but only when a torch is reported and a camera is bound.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import app.databinding.CameraBinding;

public final class LayoutUpdateRunnable implements Runnable {
    public final CameraCropFragment fragment;
    public final int type;

    public LayoutUpdateRunnable(CameraCropFragment cameraCropFragment, int i) {
        this.type = i;
        this.fragment = cameraCropFragment;
    }

    @Override
    public final void run() {
        CameraCropFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // Width and height are read when the runnable runs, and both are 0 if the preview
                // view has not been laid out yet.
                fragment.previewWidth = fragment.binding.previewView.getWidth();
                fragment.previewHeight = fragment.binding.previewView.getHeight();
                return;
            default:
                // If there is no torch support or no camera, the stored torch flag and the icon
                // stay as they were.
                if (fragment.torchSupported && fragment.camera != null) {
                    // Switch the torch off and update its icon
                    fragment.torchOn = false;
                    CameraBinding binding = fragment.binding;
                    // torchOn was just set to false, so this expression always selects the
                    // torch_off icon.
                    int icon = fragment.torchOn ? R.drawable.torch_on : R.drawable.torch_off;
                    binding.captureImage.setImageResource(icon);
                    Camera camera = fragment.camera;
                    if (camera != null) {
                        CameraControl control = camera.getCameraControl();
                        if (control != null) {
                            control.enableTorch(fragment.torchOn);
                        }
                    }
                }
                return;
        }
    }
}
