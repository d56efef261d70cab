package app.chat2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import app.databinding.PaiInfoBinding;
import app.logon.ToolbarFragment;

public final class PaiInfoFragment extends ToolbarFragment<PaiInfoBinding> {

    @Override
    public final void P(View view, Bundle bundle) {
        jc.d_2.u(view, "view");
        super.P(view, bundle);
        c6.a_2 binding = this.binding;
        jc.d_2.r(binding);
        PaiInfoBinding paiInfoBinding = (PaiInfoBinding) binding;
        paiInfoBinding.titleText.setText("Pai ".concat(fa.i_2.q()));
    }

    @Override
    public final c6.a_2 createBinding(ViewGroup parent) {
        View view = q().inflate(2131492921, parent, false);
        int id = 2131296627;
        ImageView imageView = (ImageView) ca.n_2.o(view, 2131296627);
        if (imageView != null) {
            id = 2131296967;
            MellaVoToolBar mellavoToolBar = (MellaVoToolBar) ca.n_2.o(view, 2131296967);
            if (mellavoToolBar != null) {
                id = 2131297020;
                TextView textView = (TextView) ca.n_2.o(view, 2131297020);
                if (textView != null) {
                    id = 2131297041;
                    TextView textView2 = (TextView) ca.n_2.o(view, 2131297041);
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
