package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the invite poster layout (fragment_poster), built by PosterFragment.createBinding.
 * The poster background is drawn on backgroundView (the root layout); qrCodeImage shows the invite
 * QR code and backgroundImage the share description image.
 */
public final class BackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout saveButton;
    public final ConstraintLayout shareButton;
    public final AppCompatImageView downloadButton;
    public final AppCompatImageView qrCodeImage;
    public final AppCompatImageView backgroundImage;
    public final ConstraintLayout backgroundView;

    public BackgroundBinding(ConstraintLayout root, ConstraintLayout saveButton, ConstraintLayout shareButton,
                             AppCompatImageView downloadButton, AppCompatImageView qrCodeImage,
                             AppCompatImageView backgroundImage, ConstraintLayout backgroundView) {
        this.root = root;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.qrCodeImage = qrCodeImage;
        this.backgroundImage = backgroundImage;
        this.backgroundView = backgroundView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
