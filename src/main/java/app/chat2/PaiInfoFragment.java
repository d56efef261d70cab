package app.chat2;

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

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        PaiInfoBinding paiInfoBinding = (PaiInfoBinding) binding;
        paiInfoBinding.titleText.setText("Pai ".concat(AppUtils.getAppVersionName()));
    }

    @Override
    public final PaiInfoBinding createBinding(ViewGroup parent) {
        View view = getLayoutInflater().inflate(2131492921, parent, false);
        int id = 2131296627;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296627);
        if (imageView != null) {
            id = 2131296967;
            MellaVoToolBar mellavoToolBar = (MellaVoToolBar) ViewBindings.findChildViewById(view, 2131296967);
            if (mellavoToolBar != null) {
                id = 2131297020;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297020);
                if (textView != null) {
                    id = 2131297041;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297041);
                    if (textView2 != null) {
                        return new PaiInfoBinding((ConstraintLayout) view, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindingReady() {
    }
}
