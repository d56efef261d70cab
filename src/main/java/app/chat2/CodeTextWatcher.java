/*
 * Serves as one TextWatcher for two screens, picked by the owner code given at construction. With
 * owner 0 the target is an ImageInputFragment, and each text change rewrites its counter as the
 * current length over 200; the other two callbacks do nothing. With any other owner the target is
 * a VerifyCodeView. After each change the typed text is copied from its editText and spread over
 * six boxes, one character per box. Once the sixth box holds a character, the code is sent as a
 * RequestLogon through the fragment held by the view's full-input callback.
 */
package app.chat2;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.request.RequestLogon;
import app.request.StudyViewModel;
import app.ui.listeners.OnEditFullCallback;
import app.util.common.BaseInstallHandler;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.VerifyCodeView;
import kotlin.jvm.internal.Intrinsics;

public final class CodeTextWatcher implements TextWatcher {
    /**
     * Selects the behaviour in every callback: 0 for the character counter, any other value for
     * the verification boxes.
     */
    public final int owner;
    /**
     * Target view or fragment, cast to the type the owner code implies at the point of use; a
     * mismatched target fails there with ClassCastException.
     */
    public final Object result;

    public CodeTextWatcher(int type, Object target) {
        this.owner = type;
        this.result = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.owner) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "s");
                VerifyCodeView verifyCodeView = (VerifyCodeView) this.result;
                // Copies the edit text into the view's own text, which the loop below reads back
                // for each box.
                verifyCodeView.setText(verifyCodeView.editText.getText().toString());
                int index = 0;
                // Walks all six boxes on every change, so boxes past the current length are
                // cleared. For text "123", boxes 0 to 2 show 1, 2 and 3 with the inputting
                // background, and boxes 3 to 5 are emptied with the normal background.
                while (index < 6) {
                    String text = verifyCodeView.getText();
                    Intrinsics.checkNotNull(text);
                    int length = text.length();
                    TextView[] codeViews = verifyCodeView.codeViews;
                    if (index < length) {
                        TextView textView = codeViews[index];
                        if (textView != null) {
                            String text3 = verifyCodeView.getText();
                            Intrinsics.checkNotNull(text3);
                            textView.setText(String.valueOf(text3.charAt(index)));
                        }
                        View textView2 = codeViews[index];
                        if (textView2 != null) {
                            textView2.setBackgroundResource(R.drawable.shape_verification_code_bg_inputting);
                        }
                        // The last box is filled: submit the code
                        if (index == 5) {
                            // Reached on each change while at least six characters are present,
                            // not only on the keystroke that fills the last box.
                            OnEditFullCallback onEditFullCallback = verifyCodeView.onEditFullCallBack;
                            if (onEditFullCallback != null) {
                                String text4 = verifyCodeView.getText();
                                // The callback is cast to CallbackHolder, so any other
                                // OnEditFullCallback implementation fails here.
                                VerificationCodeFragment verificationCodeFragment = ((CallbackHolder) onEditFullCallback).fragment;
                                String clientInfo = BaseInstallHandler.getDeviceId(verificationCodeFragment.requireActivity());
                                if (text4 != null) {
                                    StudyViewModel studyViewModel = (StudyViewModel) verificationCodeFragment.viewModel.getValue();
                                    BaseBundle bundle = verificationCodeFragment.getArguments();
                                    // The account number must be in the fragment arguments; a
                                    // missing bundle or key fails the null check below.
                                    String string = bundle != null ? bundle.getString("REQUEST_KEY_LOGON_NUMBER") : null;
                                    Intrinsics.checkNotNull(string);
                                    // Logon type stays 1 when there are no arguments or the key is
                                    // absent.
                                    int logonType = 1;
                                    BaseBundle bundle2 = verificationCodeFragment.getArguments();
                                    if (bundle2 != null) {
                                        logonType = bundle2.getInt("KEY_LOGON_TYPE", 1);
                                    }
                                    studyViewModel.dispatch(new RequestLogon(string, logonType, text4, clientInfo));
                                }
                            }
                        }
                    } else {
                        TextView textView = codeViews[index];
                        if (textView != null) {
                            textView.setText("");
                        }
                        View view = codeViews[index];
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.verify_code_box_normal);
                        }
                    }
                    index++;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.owner) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.owner) {
            case 0:
                ImageInputFragment imageInputFragment = (ImageInputFragment) this.result;
                ImageInputBinding imageInputBinding = imageInputFragment.getBinding();
                Intrinsics.checkNotNull(imageInputBinding);
                StringBuilder sb2 = new StringBuilder();
                // A null sequence counts as zero, giving "0/200"; 15 characters give "15/200".
                sb2.append(charSequence != null ? charSequence.length() : 0);
                sb2.append("/200");
                imageInputBinding.countText.setText(sb2.toString());
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }
    }
}
