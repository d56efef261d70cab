/*
 * Shows the agreement screen. createBinding inflates fragment_agreement and throws a
 * NullPointerException that names the first required child view it cannot find. onViewCreated then
 * reads that binding and wires the next button through a NetworkClickListener. It also turns one
 * substring in each of three paragraphs into a coloured LinkSpan through highlightLink, and
 * listens for checked changes on the privacy radio button. onBindingReady and onShown each launch
 * a coroutine on the fragment's lifecycle scope, and the ActionDispatcher view model and
 * lazyAction are built only when first read.
 */
package app.chat2;

import android.text.Spanned;
import com.mellavo.camerastudy.R;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import app.actions.ActionWrapper;
import app.databinding.CardLayout;
import app.logon.ToolbarFragment;
import app.request.ActionDispatcher;
import app.ui.listeners.LinkSpan;
import app.ui.listeners.NetworkClickListener;

public final class AgreementFragment extends ToolbarFragment<CardLayout> {

    /**
     * Resolves the ActionDispatcher view model only when viewModel's value is first read; the
     * producer objects passed here are called then, not when the fragment is constructed.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(9, this), new FragmentSupplier(this, 4), new ViewModelOwnerProvider(10, this));
    /**
     * Assigned in the constructor as a Kotlin lazy over AgreementCallback(this, 0), so the
     * callback runs at most once, on the first read of the value.
     */
    public final kotlin.Lazy lazyAction;

    public static final int defaultTab = 0;


    public AgreementFragment() {
        super();
        AgreementCallback callback = new AgreementCallback(this, 0);
        this.lazyAction = kotlin.LazyKt.lazy(callback);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Each read of the binding is followed by checkNotNull, which throws a
        // NullPointerException if onViewCreated runs while the binding field is still null.
        ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((CardLayout) binding).btnNext.setOnClickListener(new NetworkClickListener(requireContext(), new AgreementCallback(this, 1)));

        ViewBinding binding2 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);

        TextView tvContent11 = ((CardLayout) binding2).tvContent11;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvContent11, "tvContent11");
        // The first string is the full paragraph and agreement_para1_link is the part to colour;
        // the same pairing repeats below for tvContent12 and tvContent21.
        AgreementFragment.highlightLink(this, tvContent11, getResources().getString(R.string.agreement_para1), getResources().getString(R.string.agreement_para1_link));

        ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);

        TextView tvContent12 = ((CardLayout) binding3).tvContent12;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvContent12, "tvContent12");
        AgreementFragment.highlightLink(this, tvContent12, getResources().getString(R.string.agreement_para2), getResources().getString(R.string.agreement_para2_link));

        ViewBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);

        TextView tvContent21 = ((CardLayout) binding4).tvContent21;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvContent21, "tvContent21");
        AgreementFragment.highlightLink(this, tvContent21, getResources().getString(R.string.agreement_para3), getResources().getString(R.string.agreement_para3_link));

        ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((CardLayout) binding5).rbPrivacy.setOnCheckedChangeListener(new OnCheckedToggleListener(this));
    }

    @Override
    public final CardLayout createBinding(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // caller decides where the root view goes.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_agreement, viewGroup, false);
        // i always holds the id of the view being looked up, so a null lookup falls through to the
        // throw with that id. layout_header and mtb are only checked for presence and are not
        // passed to CardLayout.
        int i = R.id.btn_next;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_next);
        if (button != null) {
            i = R.id.layout_header;
            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_header)) != null) {
                i = R.id.rb_privacy;
                RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rb_privacy);
                if (radioButton != null) {
                    i = R.id.mtb;
                    if (((MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.mtb)) != null) {
                        i = R.id.tv_content11;
                        TextView tvContent11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_content11);
                        if (tvContent11 != null) {
                            i = R.id.tv_content12;
                            TextView tvContent12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_content12);
                            if (tvContent12 != null) {
                                i = R.id.tv_content21;
                                TextView tvContent21 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_content21);
                                if (tvContent21 != null) {
                                    return new CardLayout((ConstraintLayout) inflate, button, radioButton, tvContent11, tvContent12, tvContent21);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rb_privacy is absent, i still equals R.id.rb_privacy and the exception
        // message ends with that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindingReady() {
        // onBindingReady passes a WithLoadingTask for this fragment, and onShown passes a
        // ViewVisibilityJob.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WithLoadingTask(this, null));
    }

    @Override
    public final void onShown() {
        // Each call launches a new ViewVisibilityJob; jobs started by earlier calls are not
        // cancelled here.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewVisibilityJob(this, null));
    }

    /**
     * Static helper that takes the fragment explicitly. If either string is null or empty,
     * textView is left untouched; otherwise a LinkSpan is set on the first occurrence of str2 in
     * str. Example: str "Read the Terms now" and str2 "Terms" give y = 9 and length = 14, so the
     * span covers characters 9 through 13.
     */
    public static void highlightLink(AgreementFragment agreementFragment, TextView textView, String str, String str2) {
        ConstantAction action = ConstantAction.noOpAction;
        // Calling getClass dereferences agreementFragment, so a null fragment throws a
        // NullPointerException here before any text is touched.
        agreementFragment.getClass();
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            int y = str.indexOf(str2);
            int length = str2.length() + y;
            // The link colour is resolved against the host activity's theme; requireActivity
            // throws IllegalStateException if the fragment is not attached to an activity.
            int color = textView.getResources().getColor(R.color.text_link, agreementFragment.requireActivity().getTheme());
            // The span's action wraps noOpAction, whose invoke only returns Unit.
            ActionWrapper wrapper = new ActionWrapper(8, action);
            LinkSpan linkSpan = new LinkSpan();
            linkSpan.color = color;
            linkSpan.action = wrapper;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the link
            // outside the span.
            spannableStringBuilder.setSpan(linkSpan, y, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod passes touches on the text on to click-handling spans; without it
            // the TextView does not route taps to spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the TextView from drawing a coloured box over the link
            // while it is pressed.
            textView.setHighlightColor(textView.getResources().getColor(android.R.color.transparent, agreementFragment.requireActivity().getTheme()));
            textView.setText(spannableStringBuilder);
        }
    }
}
