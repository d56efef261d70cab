// Stand-in for CameraX (androidx.camera:camera-core), which is not served: base of the use cases.
package androidx.camera.core;

public abstract class UseCase {
}
