package app.callback;

import androidx.activity.result.ActivityResultCallback;

import app.chat2.CameraCropFragment;

/**
 * Result of the camera permission request (kind 29, CameraCropFragment): once granted, the
 * camera is bound again.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public ActivityResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 29 && Boolean.TRUE.equals(granted)) {
            ((CameraCropFragment) owner).startCamera();
        }
    }
}
