package app.callbacks;

import app.chat2.PosterFragment;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Storage-permission answer for the invite poster's save button (kind 2): once granted, the poster
 * image is loaded and saved to the album. A denial does nothing.
 */
public final class PermissionCallback implements PermissionUtils.SimpleCallback {
    public final int kind;
    public final PosterFragment fragment;

    public PermissionCallback(int kind, PosterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        this.fragment.loadPosterImage();
    }

    @Override
    public void onDenied() {
    }
}
