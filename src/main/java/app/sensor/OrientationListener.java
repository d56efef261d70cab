package app.sensor;

import android.app.Activity;
import android.view.OrientationEventListener;

/**
 * Tracks how far the device is turned from its natural orientation, in steps of 90 degrees, so a
 * captured photo can be turned upright.
 */
public final class OrientationListener extends OrientationEventListener {
    /** Last raw orientation in degrees, or 0 before the first reading. */
    public int orientation;
    /** Device rotation rounded to 0, 90, 180 or 270 degrees. */
    public int currentRotation;

    public OrientationListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
            return;
        }
        this.orientation = degrees;
        this.currentRotation = ((degrees + 45) / 90 % 4) * 90;
    }
}
