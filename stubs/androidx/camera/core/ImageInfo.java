// Stand-in for CameraX (androidx.camera:camera-core), which is not served.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
