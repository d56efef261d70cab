package app.chat2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import app.databinding.LanguageBinding;
import app.logon.ToolbarFragment;
import app.request.ActionDispatcher;
import app.settings.LanguageResolver;
import app.ui.listeners.NetworkClickListener;

/**
 * Language settings screen. It binds five item rows, the confirm button and the header to
 * listeners, then shows the current language's name.
 */
public final class LanguageSettingsFragment extends ToolbarFragment<LanguageBinding> {

    public static final int defaultTab = 0;

    public final androidx.lifecycle.f1_2 viewModel = hi.b0_2.x(this, xh.w_2.a(ActionDispatcher.class), new ViewModelOwnerProvider(11, this), new FragmentSupplier(this, 20), new ViewModelOwnerProvider(12, this));

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String change;
        jc.d_2.u(view, "view");
        super.onViewCreated(view, bundle);

        // The second item row is made visible every time the view is created, whatever the layout
        // sets.
        ViewBinding binding = this.binding;
        jc.d_2.r(binding);
        ((LanguageBinding) binding).clItemSecond.setVisibility(0);

        // The LanguageClickListener index chooses the action: 0 second row, 1 third row, 2 first
        // row, 3 confirm, 4 header.
        ViewBinding binding2 = this.binding;
        jc.d_2.r(binding2);
        ((LanguageBinding) binding2).clItemSecond.setOnClickListener(new LanguageClickListener(this, 0));

        // The fourth and fifth rows go through NetworkClickListener. ActionInvoker2 index 1 serves
        // the fourth row and index 0 the fifth.
        ViewBinding binding3 = this.binding;
        jc.d_2.r(binding3);
        ((LanguageBinding) binding3).clItemFifth.setOnClickListener(new NetworkClickListener(V(), new ActionInvoker2(this, 0)));

        ViewBinding binding4 = this.binding;
        jc.d_2.r(binding4);
        ((LanguageBinding) binding4).clItemFourth.setOnClickListener(new NetworkClickListener(V(), new ActionInvoker2(this, 1)));

        ViewBinding binding5 = this.binding;
        jc.d_2.r(binding5);
        ((LanguageBinding) binding5).clItemThird.setOnClickListener(new LanguageClickListener(this, 1));

        ViewBinding binding6 = this.binding;
        jc.d_2.r(binding6);
        ((LanguageBinding) binding6).clItemFirst.setOnClickListener(new LanguageClickListener(this, 2));

        ViewBinding binding7 = this.binding;
        jc.d_2.r(binding7);
        ((LanguageBinding) binding7).btnConfirm.setOnClickListener(new LanguageClickListener(this, 3));

        ViewBinding binding8 = this.binding;
        jc.d_2.r(binding8);
        ((LanguageBinding) binding8).clHeader.setOnClickListener(new LanguageClickListener(this, 4));

        // Only "english" and "traditional_chinese" are matched. Any other result shows the
        // simplified Chinese label.
        String language = LanguageResolver.currentLanguage();
        if (jc.d_2.g(language, "english")) {
            change = "English";
        } else if (jc.d_2.g(language, "traditional_chinese")) {
            change = "中文(繁體)";
        } else {
            change = "中文(简体)";
        }

        ViewBinding binding9 = this.binding;
        jc.d_2.r(binding9);
        ((LanguageBinding) binding9).tvLanguage.setText(change);
    }

    @Override
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        View inflate = q().inflate(2131492939, viewGroup, false);
        // i tracks the ID being checked, so the exception names the first required view that is
        // missing. The lookups stop at the first null.
        int i = 2131296390;
        Button button = (Button) ca.n_2.o(inflate, 2131296390);
        if (button != null) {
            i = 2131296626;
            // The image and the toolbar are only checked for presence; LanguageBinding does not
            // keep them.
            if (((ImageView) ca.n_2.o(inflate, 2131296626)) != null) {
                i = 2131296786;
                ConstraintLayout constraintLayout = (ConstraintLayout) ca.n_2.o(inflate, 2131296786);
                if (constraintLayout != null) {
                    i = 2131296803;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ca.n_2.o(inflate, 2131296803);
                    if (constraintLayout2 != null) {
                        i = 2131296804;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ca.n_2.o(inflate, 2131296804);
                        if (constraintLayout3 != null) {
                            i = 2131296805;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ca.n_2.o(inflate, 2131296805);
                            if (constraintLayout4 != null) {
                                i = 2131296806;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ca.n_2.o(inflate, 2131296806);
                                if (constraintLayout5 != null) {
                                    i = 2131296807;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ca.n_2.o(inflate, 2131296807);
                                    if (constraintLayout6 != null) {
                                        i = 2131296967;
                                        if (((MellaVoToolBar) ca.n_2.o(inflate, 2131296967)) != null) {
                                            i = 2131296991;
                                            TextView textView = (TextView) ca.n_2.o(inflate, 2131296991);
                                            if (textView != null) {
                                                return new LanguageBinding((ConstraintLayout) inflate, button, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent, and i then holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        // onBindingReady passes a new ReloadContinuation for this fragment, and onHidden does the
        // same with ButtonVisibilityUpdater.
        jc.d_2.V(c0.q_2.o(this), null, 0, new ReloadContinuation(this, null), 3);
    }

    @Override
    public final void onHidden() {
        jc.d_2.V(c0.q_2.o(this), null, 0, new ButtonVisibilityUpdater(this, null), 3);
    }
}
