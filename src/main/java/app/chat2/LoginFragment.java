package app.chat2;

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
import androidx.lifecycle.ViewModelLazy;

import app.logon.ToolbarFragment;
import app.request.StudyViewModel;
import app.ui.listeners.ColorClickableSpan;
import app.ui.listeners.NetworkClickListener;
import bindings.LoginBinding;
import c0.q_2;
import androidx.viewbinding.ViewBinding;
import ca.n_2;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import fi.m_2;
import hi.b0_2;
import jc.d_2;
import xh.w_2;

/**
 * Login screen with a phone tab (role_self) and an email tab (role_other). Each tab's EditText has
 * its own InputValidationWatcher, and only the checked tab's watcher is attached again when the
 * screen comes back.
 */
public final class LoginFragment extends ToolbarFragment<LoginBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final long delayMillis = 300;
    public InputValidationWatcher emailWatcher;
    public InputValidationWatcher phoneWatcher;
    public final ViewModelLazy viewModel = b0_2.x(this, w_2.a(StudyViewModel.class), new ViewModelProducer(3, this), new ExtrasProducer(this, 16), new ViewModelProducer(4, this));

    /**
     * Returns "phone" only when role_self is checked. Both role_other and no checked button (id
     * -1) yield "email".
     */
    public static final String access$getAccountType(LoginFragment owner) {
        a_2 bindingHolder = owner.binding;
        d_2.r(bindingHolder);
        return ((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId() == R.id.role_self ? "phone" : "email";
    }

    /**
     * Branches the same way as access$getAccountType, so the returned text always matches the
     * reported account type.
     */
    public static final String access$getInputText(LoginFragment owner) {
        a_2 bindingHolder = owner.binding;
        d_2.r(bindingHolder);
        if (((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId() == R.id.role_self) {
            a_2 bindingHolder2 = owner.binding;
            d_2.r(bindingHolder2);
            return ((LoginBinding) bindingHolder2).editPhone.getText().toString();
        }
        a_2 bindingHolder3 = owner.binding;
        d_2.r(bindingHolder3);
        return ((LoginBinding) bindingHolder3).editEmail.getText().toString();
    }

    /**
     * The watcher is created once and then reused. It is removed before being added because
     * addTextChangedListener keeps duplicates, and a watcher added twice would run twice per edit.
     */
    public final void bindEmailWatcher() {
        if (this.emailWatcher == null) {
            this.emailWatcher = new InputValidationWatcher(this, 0);
        }
        a_2 bindingHolder = this.binding;
        d_2.r(bindingHolder);
        ((LoginBinding) bindingHolder).editEmail.removeTextChangedListener(this.emailWatcher);
        a_2 bindingHolder2 = this.binding;
        d_2.r(bindingHolder2);
        ((LoginBinding) bindingHolder2).editEmail.addTextChangedListener(this.emailWatcher);
    }

    /**
     * Same pattern as bindEmailWatcher, for editPhone, with an InputValidationWatcher built with
     * 1.
     */
    public final void bindPhoneWatcher() {
        if (this.phoneWatcher == null) {
            this.phoneWatcher = new InputValidationWatcher(this, 1);
        }
        a_2 bindingHolder = this.binding;
        d_2.r(bindingHolder);
        ((LoginBinding) bindingHolder).editPhone.removeTextChangedListener(this.phoneWatcher);
        a_2 bindingHolder2 = this.binding;
        d_2.r(bindingHolder2);
        ((LoginBinding) bindingHolder2).editPhone.addTextChangedListener(this.phoneWatcher);
    }

    @Override
    public final a_2 createBinding(ViewGroup container) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login, container, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that is absent.
        int missingId = R.id.btn_get_code;
        Button button = (Button) n_2.o(inflate, missingId);
        if (button != null) {
            missingId = R.id.check_privacy;
            CheckedTextView checkedTextView = (CheckedTextView) n_2.o(inflate, missingId);
            if (checkedTextView != null) {
                missingId = R.id.edit_email;
                EditText editText = (EditText) n_2.o(inflate, missingId);
                if (editText != null) {
                    missingId = R.id.edit_phone;
                    EditText editText2 = (EditText) n_2.o(inflate, missingId);
                    if (editText2 != null) {
                        // The guideline, role_other and the toolbar are not stored in
                        // LoginBinding, but the layout must still contain them or this method
                        // throws.
                        missingId = R.id.guide_role_424;
                        Guideline guideline = (Guideline) n_2.o(inflate, missingId);
                        if (guideline != null) {
                            missingId = R.id.role_other;
                            RadioButton radioButton = (RadioButton) n_2.o(inflate, missingId);
                            if (radioButton != null) {
                                missingId = R.id.role_self;
                                RadioButton radioButton2 = (RadioButton) n_2.o(inflate, missingId);
                                if (radioButton2 != null) {
                                    missingId = R.id.rg_login_type;
                                    RadioGroup radioGroup = (RadioGroup) n_2.o(inflate, missingId);
                                    if (radioGroup != null) {
                                        missingId = R.id.toolbar;
                                        if (((MellaVoToolBar) n_2.o(inflate, missingId)) != null) {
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
        // Reached only when a lookup returned null, so a layout missing a required view fails here
        // rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBindingReady() {
        a_2 bindingHolder = this.binding;
        d_2.r(bindingHolder);
        ((LoginBinding) bindingHolder).rgLoginType.setOnCheckedChangeListener(new LoginTabCheckListener(this));
        a_2 bindingHolder2 = this.binding;
        d_2.r(bindingHolder2);
        LoginBinding loginBinding = (LoginBinding) bindingHolder2;
        Context context = V();
        LoginClickAction clickAction = new LoginClickAction(this, 0);
        NetworkClickListener networkClickListener = new NetworkClickListener(context, clickAction);
        loginBinding.btnGetCode.setOnClickListener(networkClickListener);
        a_2 bindingHolder3 = this.binding;
        d_2.r(bindingHolder3);
        ((LoginBinding) bindingHolder3).rgLoginType.setOnCheckedChangeListener(new LoginTabCheckListener(this));
        a_2 bindingHolder4 = this.binding;
        d_2.r(bindingHolder4);
        LoginBinding loginBinding2 = (LoginBinding) bindingHolder4;
        String tips = getString(R.string.login_action_tips);
        d_2.t(tips, "getString(...)");
        String protocolText = getString(R.string.click_protocol_text);
        d_2.t(protocolText, "getString(...)");
        String privacyText = getString(R.string.click_privacy_text);
        d_2.t(privacyText, "getString(...)");
        String childPrivacyText = getString(R.string.click_child_privacy_text);
        d_2.t(childPrivacyText, "getString(...)");
        // Each clickable part of the tips text gets its own colored span
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        // Each span runs from its start to that start plus its label's length. A start of 10 with
        // a 4-character label covers 10 to 14.
        int protocolStart = m_2.y(tips, protocolText, 0, false, 6);
        int length = protocolText.length() + protocolStart;
        int color = loginBinding2.checkPrivacy.getResources().getColor(R.color.protocol_privacy_color, T().getTheme());
        LoginClickAction clickAction2 = new LoginClickAction(this, 1);
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan();
        colorClickableSpan.color = color;
        colorClickableSpan.clickAction = clickAction2;
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the span.
        spannableStringBuilder.setSpan(colorClickableSpan, protocolStart, length, 33);
        int privacyStart = m_2.y(tips, privacyText, 0, false, 6);
        int length2 = privacyText.length() + privacyStart;
        // The privacy and child privacy links share login_child_support_color. Only the protocol
        // link uses protocol_privacy_color.
        int color2 = loginBinding2.checkPrivacy.getResources().getColor(R.color.login_child_support_color, T().getTheme());
        LoginClickAction clickAction3 = new LoginClickAction(this, 2);
        ColorClickableSpan colorClickableSpan2 = new ColorClickableSpan();
        colorClickableSpan2.color = color2;
        colorClickableSpan2.clickAction = clickAction3;
        spannableStringBuilder.setSpan(colorClickableSpan2, privacyStart, length2, 33);
        int childPrivacyStart = m_2.y(tips, childPrivacyText, 0, false, 6);
        int length3 = childPrivacyText.length() + childPrivacyStart;
        int color3 = loginBinding2.checkPrivacy.getResources().getColor(R.color.login_child_support_color, T().getTheme());
        LoginClickAction clickAction4 = new LoginClickAction(this, 3);
        ColorClickableSpan colorClickableSpan3 = new ColorClickableSpan();
        colorClickableSpan3.color = color3;
        colorClickableSpan3.clickAction = clickAction4;
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at this span's start becomes part of
        // the link, unlike the two spans above.
        spannableStringBuilder.setSpan(colorClickableSpan3, childPrivacyStart, length3, 17);
        CheckedTextView checkedTextView = loginBinding2.checkPrivacy;
        // Without LinkMovementMethod, the ClickableSpans receive no taps.
        checkedTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from drawing a selection background.
        checkedTextView.setHighlightColor(checkedTextView.getResources().getColor(android.R.color.transparent, T().getTheme()));
        checkedTextView.setText(spannableStringBuilder);
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        d_2.V(q_2.o(this), null, 0, new PrefetchFirstTask(this, null), 3);
    }

    @Override
    public final void J(boolean hidden) {
        super.J(hidden);
        // On being shown again, reattaches the watcher for whichever tab is checked now.
        if (!hidden) {
            updateWatcher();
        }
    }

    @Override
    public final void onPostResume() {
    }

    @Override
    public final void L() {
        super.L();
        updateWatcher();
    }

    /**
     * Detaches both watchers. L calls updateWatcher to attach the checked tab's watcher again.
     */
    @Override
    public final void K() {
        super.K();
        a_2 bindingHolder = this.binding;
        d_2.r(bindingHolder);
        ((LoginBinding) bindingHolder).editPhone.removeTextChangedListener(this.phoneWatcher);
        a_2 bindingHolder2 = this.binding;
        d_2.r(bindingHolder2);
        ((LoginBinding) bindingHolder2).editEmail.removeTextChangedListener(this.emailWatcher);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        d_2.u(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only the phone watcher is attached at first. The email field gets its watcher once
        // updateWatcher runs with role_other checked.
        bindPhoneWatcher();
    }

    /**
     * Attaches the checked tab's watcher and leaves the other tab's watcher as it is. With no tab
     * checked, nothing is attached.
     */
    public final void updateWatcher() {
        a_2 bindingHolder = this.binding;
        d_2.r(bindingHolder);
        int checkedRadioButtonId = ((LoginBinding) bindingHolder).rgLoginType.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.role_self) {
            bindPhoneWatcher();
        } else if (checkedRadioButtonId == R.id.role_other) {
            bindEmailWatcher();
        }
    }
}
