/*
 * Holds the share screen's seven views as passed in: the root, save and share buttons, a back
 * button, a preview image, a scroll view and a typewriter text container. Nothing is looked up or
 * checked, and getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;

/**
 * View binding of the share screen's layout (written by hand; no binding generator runs).
 */
public final class ShareBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout saveButton;

    public final ConstraintLayout shareButton;

    public final AppCompatImageView backButton;

    public final AppCompatImageView previewImage;

    public final ScrollView scrollView;

    /**
     * The container that renders the shared text; TypeWriteContainer.render is also handed the
     * image-click callback for it.
     */
    public final TypeWriteContainer typeWriter;

    public ShareBinding(ConstraintLayout rootView, ConstraintLayout saveButton, ConstraintLayout shareButton, AppCompatImageView backButton,
            AppCompatImageView previewImage, ScrollView scrollView, TypeWriteContainer typeWriter) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.backButton = backButton;
        this.previewImage = previewImage;
        this.scrollView = scrollView;
        this.typeWriter = typeWriter;
    }

    @Override
    public View getRoot() {
        // Returns the constraint layout given first, not a child.
        return rootView;
    }
}
