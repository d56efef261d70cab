/*
 * Holds the QR screen's root layout, one button and the ImageView ivWechat. The constructor stores
 * them as given, and getRoot returns the root as a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the WeChat group QR layout 2131492926, built by WechatQrFragment.createBinding.
 */
public final class WechatQrBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageView ivWechat;

    public WechatQrBinding(ConstraintLayout root, Button button, ImageView ivWechat) {
        this.root = root;
        this.button = button;
        this.ivWechat = ivWechat;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
