/*
 * Provides the shared screen for legal and agreement pages on one LegalBinding layout: five
 * clickable option views, an agreement text with two tappable link phrases, and an
 * ActionDispatcher view model. Subclasses fill in the abstract hooks for toolbar setup, content
 * loading, observing, listener setup and refreshing. onBindingReady sets up the views and starts
 * two lifecycle coroutines, one of which leads to refreshAfterDelay. onShown calls refreshContent
 * again each time the page is shown, so refreshContent has to cope with repeated calls.
 */
package app.chat2;

import android.text.Spanned;
import com.mellavo.camerastudy.R;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.LegalBinding;
import app.logon.ToolbarFragment;
import app.request.ActionDispatcher;
import app.ui.listeners.LinkSpan;

public abstract class BaseLegalFragment extends ToolbarFragment<LegalBinding> {

    public static final int INITIAL_INDEX = 0;

    /**
     * Created on the first getValue(). The owner comes from the ViewModelOwnerProvider and
     * FragmentSupplier producers passed here.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionDispatcher.class), new ViewModelOwnerProvider(13, this), new FragmentSupplier(this, 21), new ViewModelOwnerProvider(14, this));

    /**
     * Builds a custom toast from the toast_copied layout with the copied message. setDuration(0)
     * uses the value of Toast.LENGTH_SHORT.
     */
    public final void showCopiedToast() {
        View rootView = getLayoutInflater().inflate(R.layout.toast_copied, null, false);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_toast);
        textView.setText(getResources().getString(R.string.copied));

        Toast toast = new Toast(requireContext());
        toast.setDuration(0);
        toast.setView(rootView);
        toast.show();
    }

    public abstract void configureToolbar();

    public abstract void loadContent();

    public abstract void observeData();

    @Override
    public void onBindingReady() {
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        LegalBinding binding2 = (LegalBinding) binding;
        int color = getResources().getColor(android.R.color.transparent, requireActivity().getTheme());
        binding2.contentLayout.setBackgroundColor(color);
        // The subclass hook runs before the base click listeners are set. A subclass click
        // listener placed on one of the five option views is therefore replaced by the
        // TabClickListener set below.
        setupListeners();

        androidx.viewbinding.ViewBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        LegalBinding binding4 = (LegalBinding) binding3;
        // Indices run opposite to the view names: agreeView 0, fourthOptionView 1, thirdOptionView
        // 2, secondOptionView 3, firstOptionView 4. Each TabClickListener gets its index together
        // with this fragment.
        TabClickListener listener = new TabClickListener(this, 0);
        binding4.agreeView.setOnClickListener(listener);

        // agreeView starts selected, making the index-0 option the initial choice.
        androidx.viewbinding.ViewBinding binding5 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        ((LegalBinding) binding5).agreeView.setSelected(true);
        androidx.viewbinding.ViewBinding binding6 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
        LegalBinding binding7 = (LegalBinding) binding6;
        TabClickListener listener1 = new TabClickListener(this, 1);
        binding7.fourthOptionView.setOnClickListener(listener1);
        androidx.viewbinding.ViewBinding binding8 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
        LegalBinding binding9 = (LegalBinding) binding8;
        TabClickListener listener2 = new TabClickListener(this, 2);
        binding9.thirdOptionView.setOnClickListener(listener2);
        androidx.viewbinding.ViewBinding binding10 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
        LegalBinding binding11 = (LegalBinding) binding10;
        TabClickListener listener3 = new TabClickListener(this, 3);
        binding11.secondOptionView.setOnClickListener(listener3);
        androidx.viewbinding.ViewBinding binding12 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding12);
        LegalBinding binding13 = (LegalBinding) binding12;
        TabClickListener listener4 = new TabClickListener(this, 4);
        binding13.firstOptionView.setOnClickListener(listener4);
        androidx.viewbinding.ViewBinding binding14 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding14);
        TextView agreementView = ((LegalBinding) binding14).agreementText;

        // Both link phrases are searched for inside the full agreement text, so each must appear
        // in it word for word.
        String textString = agreementView.getResources().getString(R.string.vip_agreement_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textString, "getString(...)");
        String textString2 = agreementView.getResources().getString(R.string.vip_agreement_link);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textString2, "getString(...)");
        String textString3 = agreementView.getResources().getString(R.string.vip_renew_link);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textString3, "getString(...)");

        // Turns the two linked phrases inside the agreement text into clickable spans.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textString);
        // A span's end is its start plus the phrase length. For example, the text "Accept Terms
        // and Renewal" with the phrase "Terms" gives start 7 and end 12. If a phrase is missing,
        // indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
        int start = textString.indexOf(textString2);
        int length = textString2.length() + start;
        int color2 = agreementView.getResources().getColor(R.color.text_link_legal, requireActivity().getTheme());
        WebLinkAction2 webLinkAction2 = new WebLinkAction2(this, 0);
        LinkSpan firstLink = new LinkSpan();
        firstLink.color = color2;
        firstLink.action = webLinkAction2;
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the first link. The
        // second link uses INCLUSIVE_EXCLUSIVE, so it would grow to include text inserted at its
        // start.
        spannableStringBuilder.setSpan(firstLink, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start2 = textString.indexOf(textString3);
        int length2 = textString3.length() + start2;
        int color3 = agreementView.getResources().getColor(R.color.text_link_legal, requireActivity().getTheme());
        WebLinkAction2 webLinkAction22 = new WebLinkAction2(this, 1);
        LinkSpan secondLink = new LinkSpan();
        secondLink.color = color3;
        secondLink.action = webLinkAction22;
        spannableStringBuilder.setSpan(secondLink, start2, length2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod delivers taps on the text to its clickable spans; without it the
        // links would not react to taps.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour hides the highlight flash when a link is tapped.
        agreementView.setHighlightColor(agreementView.getResources().getColor(android.R.color.transparent, requireActivity().getTheme()));
        agreementView.setText(spannableStringBuilder);
        // Both coroutines run in lifecycleScope and are cancelled together with the fragment's
        // lifecycle.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearStateCoroutine(this, null));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunDelayedCoroutine2(this, null));
    }

    @Override
    public void onToolbarRightClick() {
    }

    /**
     * Refreshes every time the page is shown, on top of the refresh started from onBindingReady.
     */
    @Override
    public void onShown() {
        refreshContent();
    }

    public abstract void refreshContent();

    @Override
    public LegalBinding createBinding(ViewGroup container) {
        return LegalBinding.inflate(getLayoutInflater(), container);
    }

    public abstract void setupListeners();

    /**
     * After a completed payment: stores the "time is over" flag the same way as
     * ProductController's launchTimeCheck call.
     */
    public final void setUserVip(boolean isLogin) {
        launchTimeCheck(isLogin);
    }

    /** Refreshes the page content; launched from onBindingReady through RunDelayedCoroutine2. */
    public final Object refreshAfterDelay(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Finishes without suspending and returns Unit directly.
        refreshContent();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Creates the ActionDispatcher through the lazy field on the first call and returns that same
     * instance afterwards.
     */
    public final ActionDispatcher getViewModel() {
        return (ActionDispatcher) this.viewModel.getValue();
    }
}
