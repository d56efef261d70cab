/*
 * Runs the full field text through a regex after every edit and sets the get-code button's enabled
 * state from the result, so the button always follows the latest text. The other two TextWatcher
 * callbacks only null-check their argument.
 */
package app.chat2;

import android.text.Editable;
import android.text.TextWatcher;

import app.logon.BaseBindingFragment;
import app.text.RegexUtils;
import bindings.LoginBinding;

/**
 * The get-code button is enabled only while the text matches. Kind 0 checks an email pattern, and
 * any other kind an 11-digit mobile pattern.
 */
public final class InputValidationWatcher implements TextWatcher {
    public final int kind;
    public final LoginFragment fragment;

    public InputValidationWatcher(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        BaseBindingFragment owner = this.fragment;
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                    boolean valid = RegexUtils.matches(editable, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
                    androidx.viewbinding.ViewBinding binding = owner.binding;
                    // checkNotNull throws if the binding is null when an edit arrives.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).btnGetCode.setEnabled(valid);
                    return;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "s");
                    // Requires eleven digits: a three-digit prefix from the listed ranges plus
                    // eight more. So 13812345678 enables the button, and 12012345678, with prefix
                    // 120, does not.
                    boolean valid = RegexUtils.matches(editable,
                            "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$");
                    androidx.viewbinding.ViewBinding binding = owner.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    ((LoginBinding) binding).btnGetCode.setEnabled(valid);
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "s");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "s");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "s");
                return;
        }
    }
}
