/*
 * Shows the language settings screen. createBinding inflates fragment_language_settings and throws
 * a NullPointerException that names the first required child view it cannot find. onViewCreated
 * then shows the second item and attaches a click listener to each of the five items, the confirm
 * button and the header. It also writes the current language's display name into tvLanguage.
 * onBindingReady and onShown each launch a coroutine on the fragment's lifecycle scope.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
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

public final class LanguageSettingsFragment extends ToolbarFragment<LanguageBinding> {

    public static final int defaultTab = 0;

    /**
     * Resolves the ActionDispatcher view model only when viewModel's value is first read, using
     * the producer objects passed here.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(11, this), new FragmentSupplier(this, 20), new ViewModelOwnerProvider(12, this));

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String change;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // clItemSecond is made visible on each view creation, so it shows even if the layout hides
        // it.
        ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((LanguageBinding) binding).clItemSecond.setVisibility(View.VISIBLE);

        // Indexes given to LanguageClickListener in this method: 0 for the second item, 1 for the
        // third item, 2 for the first item, 3 for the confirm button and 4 for the header; no two
        // views share one.
        ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((LanguageBinding) binding2).clItemSecond.setOnClickListener(new LanguageClickListener(this, 0));

        // Items five and four go through a NetworkClickListener built from the current context,
        // wrapping ActionInvoker2 with indexes 0 and 1 respectively.
        ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        ((LanguageBinding) binding3).clItemFifth.setOnClickListener(new NetworkClickListener(requireContext(), new ActionInvoker2(this, 0)));

        ViewBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        ((LanguageBinding) binding4).clItemFourth.setOnClickListener(new NetworkClickListener(requireContext(), new ActionInvoker2(this, 1)));

        ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((LanguageBinding) binding5).clItemThird.setOnClickListener(new LanguageClickListener(this, 1));

        ViewBinding binding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
        ((LanguageBinding) binding6).clItemFirst.setOnClickListener(new LanguageClickListener(this, 2));

        ViewBinding binding7 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
        ((LanguageBinding) binding7).btnConfirm.setOnClickListener(new LanguageClickListener(this, 3));

        ViewBinding binding8 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
        ((LanguageBinding) binding8).clHeader.setOnClickListener(new LanguageClickListener(this, 4));

        // Any value other than "english" or "traditional_chinese", null included since areEqual is
        // null-safe, falls to the simplified Chinese label; for example "japanese" shows 中文(简体).
        String language = LanguageResolver.currentLanguage();
        if (kotlin.jvm.internal.Intrinsics.areEqual(language, "english")) {
            change = "English";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(language, "traditional_chinese")) {
            change = "中文(繁體)";
        } else {
            change = "中文(简体)";
        }

        ViewBinding binding9 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
        ((LanguageBinding) binding9).tvLanguage.setText(change);
    }

    @Override
    public final LanguageBinding createBinding(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_language_settings, viewGroup, false);
        // i tracks the id being looked up, so a null lookup falls through to the throw with that
        // id. iv_language and mtb are only checked for presence and are not passed to
        // LanguageBinding.
        int i = R.id.btn_confirm;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_confirm);
        if (button != null) {
            i = R.id.iv_language;
            if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.iv_language)) != null) {
                i = R.id.layout_header;
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_header);
                if (constraintLayout != null) {
                    i = R.id.layout_item1;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_item1);
                    if (constraintLayout2 != null) {
                        i = R.id.layout_item2;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_item2);
                        if (constraintLayout3 != null) {
                            i = R.id.layout_item3;
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_item3);
                            if (constraintLayout4 != null) {
                                i = R.id.layout_item4;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_item4);
                                if (constraintLayout5 != null) {
                                    i = R.id.layout_item5;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_item5);
                                    if (constraintLayout6 != null) {
                                        i = R.id.mtb;
                                        if (((MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.mtb)) != null) {
                                            i = R.id.tv_language;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_language);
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
        // For example, if layout_item3 is missing, i still equals R.id.layout_item3 and the
        // message names that view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        // onBindingReady passes a new LaunchSuspendLambda for this fragment, and onShown does the
        // same with ButtonVisibilityUpdater.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchSuspendLambda(this, null));
    }

    @Override
    public final void onShown() {
        // Each call launches a new ButtonVisibilityUpdater; jobs started by earlier calls are not
        // cancelled here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ButtonVisibilityUpdater(this, null));
    }
}
