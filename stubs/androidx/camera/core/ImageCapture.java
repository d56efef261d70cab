// Stand-in for CameraX (androidx.camera:camera-core), which is not served: the still-capture use
// case. There is no camera device here: takePicture hands over the JPEG file named by the system
// property "camera.stub.picture" (set by a test or the start command), as one JPEG plane with
// the rotation its EXIF orientation names, as CameraX reports for JPEG captures. Without that
// file the capture fails with ImageCaptureException. The file-output variant of takePicture
// copies that JPEG into the file given in OutputFileOptions.
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final String PICTURE_PROPERTY = "camera.stub.picture";

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    private ImageCapture() {
    }

    /**
     * Captures whether or not this use case is bound to a camera, while CameraX reports
     * ImageCapture.ERROR_INVALID_CAMERA to onError when it is not bound.
     */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        String path = System.getProperty(PICTURE_PROPERTY);
        byte[] bytes;
        try {
            if (path == null) {
                throw new java.io.FileNotFoundException("no picture file named by " + PICTURE_PROPERTY);
            }
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            ImageCaptureException error = new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        FileImageProxy image = new FileImageProxy(bytes);
        executor.execute(() -> callback.onCaptureSuccess(image));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /**
     * Like the in-memory variant, this one needs no bound camera, while CameraX reports
     * ERROR_INVALID_CAMERA to onError in that case.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        String path = System.getProperty(PICTURE_PROPERTY);
        try {
            if (path == null) {
                throw new java.io.FileNotFoundException("no picture file named by " + PICTURE_PROPERTY);
            }
            Files.write(outputFileOptions.file.toPath(), Files.readAllBytes(new File(path).toPath()));
        } catch (Exception e) {
            ImageCaptureException error = new ImageCaptureException(ImageCaptureException.ERROR_FILE_IO, e.getMessage(), e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(outputFileOptions.file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** A JPEG file held as the single plane of a captured image. */
    static final class FileImageProxy implements ImageProxy {
        private final byte[] bytes;
        private final int width;
        private final int height;
        private final int rotation;

        FileImageProxy(byte[] bytes) {
            this.bytes = bytes;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            this.width = options.outWidth;
            this.height = options.outHeight;
            int degrees = 0;
            try {
                degrees = new androidx.exifinterface.media.ExifInterface(new java.io.ByteArrayInputStream(bytes)).getRotationDegrees();
            } catch (java.io.IOException e) {
                // No readable EXIF: the picture is upright.
            }
            this.rotation = degrees;
        }

        /**
         * Closing releases nothing, so the bytes stay readable afterwards, while in CameraX a
         * closed image and its planes must not be used again.
         */
        @Override
        public void close() {
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(bytes);
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public int getRotationDegrees() {
                    return rotation;
                }

                // Always 0 in this stub, while CameraX gives the capture's timestamp.
                @Override
                public long getTimestamp() {
                    return 0L;
                }
            };
        }
    }
}
