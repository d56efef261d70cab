/*
 * Holds direct references to the views of the camera screen, so fragment code reads fields instead
 * of looking views up. Sixteen views after root come in through the constructor. Two more are
 * found by id under root while the object is built. getRoot hands root back as the view the
 * fragment shows. Nothing here changes a view; it only stores references to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

/**
 * View binding of the camera layout 2131492932, built by CameraCropFragment.createBinding (views
 * in the order of their ids).
 */
public final class CameraBinding implements ViewBinding {
    /**
     * The top of the inflated layout; getRoot returns it, and the two id lookups in the
     * constructor search only its subtree.
     */
    public final ConstraintLayout root;
    public final TextView optionText;
    public final ImageView captureImage;
    public final TextView actionText;
    public final TextView extraText;
    public final Button actionButton;
    public final ImageView cropPanelImage;
    public final PreviewView previewView;
    public final ConstraintLayout bannerLayout;
    public final CropImageView cropImageView;
    public final ImageView firstControlImage;
    public final ImageView secondControlImage;
    public final ImageView cropActionImage;
    public final ImageView cropExtraImage;
    public final ImageView networkActionImage;
    public final ConstraintLayout resultLayout;
    public final ConstraintLayout controlLayout;
    public final MellaVoToolBar toolbar;
    /** Shown only to a logged-in user (ViewVisibilityUpdater). */
    public final View logonOnlyView;
    /** Shown only to a logged-in user once the result panel is hidden (ToggleSuggestVisibility). */
    public final View indicatorView;

    /**
     * Eighteen views are matched by position alone. Many share a type, such as the seven
     * ImageViews and the four ConstraintLayouts, so swapping two arguments still compiles but
     * wires the wrong view to a field. Each view is stored exactly as given, with no null check.
     */
    public CameraBinding(ConstraintLayout root, TextView optionText, ImageView captureImage, TextView actionText,
                         TextView extraText, Button actionButton, ImageView cropPanelImage, PreviewView previewView,
                         ConstraintLayout bannerLayout, CropImageView cropImageView, ImageView firstControlImage,
                         ImageView secondControlImage, ImageView cropActionImage, ImageView cropExtraImage,
                         ImageView networkActionImage, ConstraintLayout resultLayout, ConstraintLayout controlLayout,
                         MellaVoToolBar toolbar) {
        this.root = root;
        this.optionText = optionText;
        this.captureImage = captureImage;
        this.actionText = actionText;
        this.extraText = extraText;
        this.actionButton = actionButton;
        this.cropPanelImage = cropPanelImage;
        this.previewView = previewView;
        this.bannerLayout = bannerLayout;
        this.cropImageView = cropImageView;
        this.firstControlImage = firstControlImage;
        this.secondControlImage = secondControlImage;
        this.cropActionImage = cropActionImage;
        this.cropExtraImage = cropExtraImage;
        this.networkActionImage = networkActionImage;
        this.resultLayout = resultLayout;
        this.controlLayout = controlLayout;
        this.toolbar = toolbar;
        // These two views are found once, now, in root's subtree, and findViewById returns null
        // when no descendant has the id, so users must allow for null. A null root makes this
        // throw a NullPointerException.
        this.logonOnlyView = root.findViewById(com.mellavo.camerastudy.R.id.logon_only_view);
        this.indicatorView = root.findViewById(com.mellavo.camerastudy.R.id.indicator_view);
    }

    /**
     * Callers going through ViewBinding get root typed only as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
