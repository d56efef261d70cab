/*
 * Shows an info page with a logo, a toolbar, a title text and a version text, and fills the title
 * with a fixed prefix followed by the app's version name. createBinding builds the binding by hand
 * and checks all four views. The title is set in onViewCreated, and onBindingReady does nothing.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import app.databinding.PaiInfoBinding;
import com.blankj.utilcode.util.AppUtils;
import app.logon.ToolbarFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaiInfoFragment extends ToolbarFragment<PaiInfoBinding> {

    /**
     * Calls super first and then reads binding; checkNotNull throws if binding is still null at
     * that point.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        PaiInfoBinding paiInfoBinding = (PaiInfoBinding) binding;
        // AppUtils.getAppVersionName reads the installed app's version name, so version 2.1 shows
        // the prefix followed by 2.1.
        paiInfoBinding.titleText.setText("Pai ".concat(AppUtils.getAppVersionName()));
    }

    @Override
    public final PaiInfoBinding createBinding(ViewGroup parent) {
        // Passing false makes inflate return the layout's own root, which is later cast to
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.fragment_pai_info, parent, false);
        // id tracks the lookup in progress, so the exception names the first view found missing.
        int id = R.id.iv_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
        if (imageView != null) {
            id = R.id.mtb;
            MellaVoToolBar mellavoToolBar = (MellaVoToolBar) ViewBindings.findChildViewById(view, R.id.mtb);
            if (mellavoToolBar != null) {
                id = R.id.tv_pai_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pai_title);
                if (textView != null) {
                    id = R.id.tv_version;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                    if (textView2 != null) {
                        // The logo and toolbar must exist, but only the two TextViews are passed
                        // to PaiInfoBinding.
                        return new PaiInfoBinding((ConstraintLayout) view, textView, textView2);
                    }
                }
            }
        }
        // The message carries the full resource name of the missing view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Nothing is set up here; the title is filled in onViewCreated.
     */
    @Override
    public final void onBindingReady() {
    }
}
