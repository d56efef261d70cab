package app.chat2;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the camera tab: enabled while the tab is shown; goes back through the fragment's
 * onBackAction (result panel first, then the activity).
 */
public final class CameraBackPressedCallback extends OnBackPressedCallback {
    public final CameraCropFragment fragment;

    public CameraBackPressedCallback(CameraCropFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.onBackAction();
    }
}
