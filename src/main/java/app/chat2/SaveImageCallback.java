/*
 * Glide target that writes a loaded bitmap into shared Pictures/Pai through MediaStore and reports
 * the outcome with toasts. onResourceReady creates a gallery entry, streams a PNG into it, and
 * disables the fragment's save button on success. onLoadCleared has nothing to release because the
 * bitmap is not kept.
 */
package app.chat2;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.mellavo.camerastudy.R;

import java.io.IOException;
import java.io.OutputStream;

import androidx.viewbinding.ViewBinding;
import android.graphics.drawable.Drawable;
import app.databinding.BackgroundBinding;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import text.ToastHelperUtils;
import app.settings.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageCallback extends CustomTarget<Bitmap> {
    public final PosterFragment fragment;

    public SaveImageCallback(final PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // The display name is the current time in milliseconds followed by .png.
        String filename = System.currentTimeMillis() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH places the entry under Pictures/Pai in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Pai");

        Uri uri = fragment.requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // insert returns null when no entry can be created. The user then sees the failure toast
        // and nothing is written.
        if (uri == null) {
            ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
            return;
        }

        try {
            OutputStream outputStream = fragment.requireActivity().getContentResolver().openOutputStream(uri);
            // A null stream is treated the same way as a failed insert.
            if (outputStream == null) {
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
                return;
            }
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                // The save button is disabled only after the data is flushed.
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_success));
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((BackgroundBinding) binding).saveButton.setEnabled(false);
            } catch (IOException e) {
                // A write failure leaves the save button unchanged.
                e.printStackTrace();
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
            } finally {
                // This close runs after success or an IOException. An exception thrown by close
                // itself reaches the outer catch.
                outputStream.close();
            }
        } catch (Throwable t) {
            // Any other throwable, including one from close, is rethrown unchanged rather than
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
