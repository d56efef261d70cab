/*
 * Login screen where the user picks phone or email in a radio group and asks for a verification
 * code. The role_self button means phone, and every other state means email, both for the account
 * type string and for which input field is read. One lazily created InputValidationWatcher per
 * field is attached at view creation, on resume and when the fragment is shown again, and both are
 * detached on pause. The get-code button goes through a NetworkClickListener. The privacy line
 * turns three substrings of the tips text into colored clickable spans, each with its own
 * LoginClickAction code.
 */
package app.chat2;

import android.text.Spanned;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.logon.ToolbarFragment;
import app.request.StudyViewModel;
import app.ui.listeners.ColorClickableSpan;
import app.ui.listeners.NetworkClickListener;
import bindings.LoginBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoginFragment extends ToolbarFragment<LoginBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final long delayMillis = 300;
    public InputValidationWatcher emailWatcher;
    public InputValidationWatcher phoneWatcher;
    /**
     * Resolved lazily on first access, not when the fragment is constructed.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.request.ActionDispatcher.class), new ViewModelOwnerProvider(3, this), new FragmentSupplier(this, 16), new ViewModelOwnerProvider(4, this));

    public static final String access$getAccountType(LoginFragment owner) {
        ViewBinding bindingHolder = owner.binding;
        Intrinsics.checkNotNull(bindingHolder);
        // Returns "phone" only when role_self is checked; role_other and no selection (id -1) both
        // give "email".
        return ((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId() == R.id.role_self ? "phone" : "email";
    }

    public static final String access$getInputText(LoginFragment owner) {
        ViewBinding bindingHolder = owner.binding;
        Intrinsics.checkNotNull(bindingHolder);
        // Reads the field that matches the checked tab, so the returned text follows the radio
        // selection, not whichever field was edited last.
        if (((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId() == R.id.role_self) {
            ViewBinding bindingHolder2 = owner.binding;
            Intrinsics.checkNotNull(bindingHolder2);
            return ((LoginBinding) bindingHolder2).editPhone.getText().toString();
        }
        ViewBinding bindingHolder3 = owner.binding;
        Intrinsics.checkNotNull(bindingHolder3);
        return ((LoginBinding) bindingHolder3).editEmail.getText().toString();
    }

    public final void bindEmailWatcher() {
        // Created once and reused, so the same instance can later be removed.
        if (this.emailWatcher == null) {
            this.emailWatcher = new InputValidationWatcher(this, 0);
        }
        // Removing before adding keeps the watcher registered once, even though this runs on every
        // resume and every time the fragment is shown again.
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((LoginBinding) bindingHolder).editEmail.removeTextChangedListener(this.emailWatcher);
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((LoginBinding) bindingHolder2).editEmail.addTextChangedListener(this.emailWatcher);
    }

    public final void bindPhoneWatcher() {
        // Same create-once, remove-then-add pattern as bindEmailWatcher; it is needed because
        // onViewCreated and onResume both call this before any pause.
        if (this.phoneWatcher == null) {
            this.phoneWatcher = new InputValidationWatcher(this, 1);
        }
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((LoginBinding) bindingHolder).editPhone.removeTextChangedListener(this.phoneWatcher);
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((LoginBinding) bindingHolder2).editPhone.addTextChangedListener(this.phoneWatcher);
    }

    @Override
    public final LoginBinding createBinding(ViewGroup container) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login, container, false);
        // missingId always holds the id being looked up, so the exception at the end names the
        // first view that was not found.
        int missingId = R.id.btn_get_code;
        Button button = (Button) ViewBindings.findChildViewById(inflate, missingId);
        if (button != null) {
            missingId = R.id.check_privacy;
            CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(inflate, missingId);
            if (checkedTextView != null) {
                missingId = R.id.edit_email;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, missingId);
                if (editText != null) {
                    missingId = R.id.edit_phone;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, missingId);
                    if (editText2 != null) {
                        // The guideline, role_other and toolbar are only checked for presence;
                        // LoginBinding receives the root and the other five views.
                        missingId = R.id.guide_role_424;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, missingId);
                        if (guideline != null) {
                            missingId = R.id.role_other;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, missingId);
                            if (radioButton != null) {
                                missingId = R.id.role_self;
                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, missingId);
                                if (radioButton2 != null) {
                                    missingId = R.id.rg_login_type;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, missingId);
                                    if (radioGroup != null) {
                                        missingId = R.id.toolbar;
                                        if (((MellaVoToolBar) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                            return new LoginBinding((ConstraintLayout) inflate, button, checkedTextView, editText, editText2, radioGroup);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBindingReady() {
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((LoginBinding) bindingHolder).rgLoginType.setOnCheckedChangeListener(new LoginTabCheckListener(this));
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        LoginBinding loginBinding = (LoginBinding) bindingHolder2;
        Context context = requireContext();
        LoginClickAction clickAction = new LoginClickAction(this, 0);
        // The get-code click goes to NetworkClickListener, built with the fragment context, which
        // is given LoginClickAction code 0.
        NetworkClickListener networkClickListener = new NetworkClickListener(context, clickAction);
        loginBinding.btnGetCode.setOnClickListener(networkClickListener);
        ViewBinding bindingHolder3 = this.binding;
        Intrinsics.checkNotNull(bindingHolder3);
        ((LoginBinding) bindingHolder3).rgLoginType.setOnCheckedChangeListener(new LoginTabCheckListener(this));
        ViewBinding bindingHolder4 = this.binding;
        Intrinsics.checkNotNull(bindingHolder4);
        LoginBinding loginBinding2 = (LoginBinding) bindingHolder4;
        String tips = getString(R.string.login_action_tips);
        Intrinsics.checkNotNullExpressionValue(tips, "getString(...)");
        String protocolText = getString(R.string.click_protocol_text);
        Intrinsics.checkNotNullExpressionValue(protocolText, "getString(...)");
        String privacyText = getString(R.string.click_privacy_text);
        Intrinsics.checkNotNullExpressionValue(privacyText, "getString(...)");
        String childPrivacyText = getString(R.string.click_child_privacy_text);
        Intrinsics.checkNotNullExpressionValue(childPrivacyText, "getString(...)");
        // Each clickable part of the tips text gets its own colored span
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        // Each span covers the first occurrence of its link text in the tips. For tips "Agree to
        // Terms" and link text "Terms", start is 9 and end is 14. Each link string must occur in
        // the tips, because indexOf returns -1 otherwise and setSpan rejects a negative start.
        int protocolStart = tips.indexOf(protocolText);
        int length = protocolText.length() + protocolStart;
        int color = loginBinding2.checkPrivacy.getResources().getColor(R.color.protocol_privacy_color, requireActivity().getTheme());
        // Action codes 1, 2 and 3 give the three links separate LoginClickAction instances.
        LoginClickAction clickAction2 = new LoginClickAction(this, 1);
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan();
        colorClickableSpan.color = color;
        colorClickableSpan.clickAction = clickAction2;
        spannableStringBuilder.setSpan(colorClickableSpan, protocolStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int privacyStart = tips.indexOf(privacyText);
        int length2 = privacyText.length() + privacyStart;
        // The privacy and child privacy links share login_child_support_color; only the protocol
        // link uses protocol_privacy_color.
        int color2 = loginBinding2.checkPrivacy.getResources().getColor(R.color.login_child_support_color, requireActivity().getTheme());
        LoginClickAction clickAction3 = new LoginClickAction(this, 2);
        ColorClickableSpan colorClickableSpan2 = new ColorClickableSpan();
        colorClickableSpan2.color = color2;
        colorClickableSpan2.clickAction = clickAction3;
        spannableStringBuilder.setSpan(colorClickableSpan2, privacyStart, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int childPrivacyStart = tips.indexOf(childPrivacyText);
        int length3 = childPrivacyText.length() + childPrivacyStart;
        int color3 = loginBinding2.checkPrivacy.getResources().getColor(R.color.login_child_support_color, requireActivity().getTheme());
        LoginClickAction clickAction4 = new LoginClickAction(this, 3);
        ColorClickableSpan colorClickableSpan3 = new ColorClickableSpan();
        colorClickableSpan3.color = color3;
        colorClickableSpan3.clickAction = clickAction4;
        // Unlike the other two spans, INCLUSIVE_EXCLUSIVE lets text inserted right at the start of
        // the child privacy link join that span.
        spannableStringBuilder.setSpan(colorClickableSpan3, childPrivacyStart, length3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        CheckedTextView checkedTextView = loginBinding2.checkPrivacy;
        // LinkMovementMethod routes taps to the clickable spans; without it the links are drawn
        // but do not respond.
        checkedTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a pressed link from being shaded.
        checkedTextView.setHighlightColor(checkedTextView.getResources().getColor(android.R.color.transparent, requireActivity().getTheme()));
        checkedTextView.setText(spannableStringBuilder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started in the lifecycle scope, so PrefetchFirstTask is cancelled when the fragment is
        // destroyed; it begins before the view exists.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrefetchFirstTask(this, null));
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding leaves the watchers in place; showing the fragment again re-attaches the one for
        // the current tab.
        if (!hidden) {
            updateWatcher();
        }
    }

    @Override
    public final void onToolbarRightClick() {
    }

    // True while this screen is shown (BaseBindingFragment.shownNow: resumed and not hidden under
    // another screen); verify-code results that arrive otherwise are dropped.
    public final boolean isForeground() {
        return getShownNow();
    }

    /**
     * Shows the given fragment over this one (see replaceFragment).
     */
    public final void showFragment(app.logon.BaseBindingFragment<?> fragment, String tag, Bundle bundle) {
        replaceFragment(fragment, tag, bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-attaches the watcher that onPause removed, chosen by the tab checked now.
        updateWatcher();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both watchers are removed whatever the tab, so no validation runs while the fragment is
        // paused.
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        ((LoginBinding) bindingHolder).editPhone.removeTextChangedListener(this.phoneWatcher);
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        ((LoginBinding) bindingHolder2).editEmail.removeTextChangedListener(this.emailWatcher);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The phone watcher is attached first; onResume then rebinds according to the actual
        // selection.
        bindPhoneWatcher();
    }

    public final void updateWatcher() {
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        int checkedRadioButtonId = ((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId();
        // With neither button checked, no watcher is attached.
        if (checkedRadioButtonId == R.id.role_self) {
            bindPhoneWatcher();
        } else if (checkedRadioButtonId == R.id.role_other) {
            bindEmailWatcher();
        }
    }
}
