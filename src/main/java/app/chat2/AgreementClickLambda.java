package app.chat2;

import com.mellavo.camerastudy.R;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the login agreement text: a tap on a "KEYWORD" span opens the user agreement or the
 * privacy policy, whichever keyword it is; taps elsewhere do nothing.
 */
public final class AgreementClickLambda extends Lambda implements Function1 {
    public final AnnotatedString text;
    public final LoginFragment2 fragment;

    public AgreementClickLambda(AnnotatedString text, LoginFragment2 fragment) {
        super(1);
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object offset) {
        int position = ((Number) offset).intValue();
        List<AnnotatedString.Range<String>> ranges = this.text.getStringAnnotations("KEYWORD", position, position);
        if (!ranges.isEmpty()) {
            String keyword = ranges.get(0).getItem();
            if (keyword.equals(this.fragment.getString(R.string.login_user_agreement))) {
                this.fragment.showUserAgreement();
            } else if (keyword.equals(this.fragment.getString(R.string.login_privacy_policy))) {
                this.fragment.showPrivacyPolicy();
            }
        }
        return Unit.INSTANCE;
    }
}
