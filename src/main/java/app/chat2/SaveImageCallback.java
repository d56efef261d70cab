package app.chat2;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.mellavo.camerastudy.R;

import java.io.IOException;
import java.io.OutputStream;

import binding.BindingHolder;
import imageutil.ImageUtil;
import layouts.BackgroundBinding;
import request.ImageRequest;
import target.ImageTarget;
import target.SizeReadyCallback;
import text.ToastHelperUtils;
import app.settings.ToastHelper;
import util.Intrinsics;

public final class SaveImageCallback extends ImageTarget {
    public final PosterFragment fragment;

    public SaveImageCallback(final PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        String filename = System.currentTimeMillis() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Pai");

        Uri uri = fragment.requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (uri == null) {
            ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
            return;
        }

        try {
            OutputStream outputStream = fragment.requireActivity().getContentResolver().openOutputStream(uri);
            if (outputStream == null) {
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
                return;
            }
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_success));
                BindingHolder binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((BackgroundBinding) binding).saveButton.setEnabled(false);
            } catch (IOException e) {
                e.printStackTrace();
                ToastHelper.showToastForContext(fragment, ToastHelperUtils.getString(fragment.requireContext(), R.string.save_failed));
            } finally {
                outputStream.close();
                bitmap.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        if (!ImageUtil.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((ImageRequest) callback).onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
