package app.chat2;

/**
 * Holds only the CameraCropFragment. ExecutorCoroutine builds one per run and hands it to its
 * runner.
 */
public final class CameraProviderRunnable {

    public final CameraCropFragment fragment;

    public CameraProviderRunnable(CameraCropFragment cropFragment) {
        this.fragment = cropFragment;
    }
}
