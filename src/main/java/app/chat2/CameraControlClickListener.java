package app.chat2;

import com.mellavo.camerastudy.R;
import android.view.View;

import androidx.camera.core.Camera;

import app.databinding.CameraBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Clicks on the camera tab's controls. Kind 0 is the shutter (takes a picture through the bound
 * ImageCapture), kind 3 the torch button, kind 8 the tab bar's Me entry. The tree says nothing
 * about what the other kinds do, so they do nothing.
 */
public final class CameraControlClickListener implements View.OnClickListener {
    public final CameraCropFragment fragment;
    public final int kind;

    public CameraControlClickListener(CameraCropFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CameraCropFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.imageCapture != null) {
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ExecutorCoroutine(fragment, fragment.imageCapture, null));
                }
                return;
            case 3:
                Camera camera = fragment.camera;
                if (fragment.torchSupported && camera != null) {
                    fragment.torchOn = !fragment.torchOn;
                    fragment.binding.captureImage.setImageResource(fragment.torchOn ? R.drawable.torch_on : R.drawable.torch_off);
                    camera.getCameraControl().enableTorch(fragment.torchOn);
                }
                return;
            case 8:
                // The tab bar's Me entry (text_row4), as on the Me tab itself.
                ((com.mellavo.camerastudy.MainActivity) fragment.requireActivity()).showPersonalFragment();
                return;
            default:
        }
    }
}
