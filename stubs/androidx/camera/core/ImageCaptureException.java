// Stand-in for CameraX (androidx.camera:camera-core), which is not served.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * CameraX declares these error codes on ImageCapture rather than on this exception, and has
     * more of them, such as ERROR_CAMERA_CLOSED and ERROR_INVALID_CAMERA.
     */
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
