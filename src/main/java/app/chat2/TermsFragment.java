/*
 * Dialog that shows the terms text, with the user agreement and privacy policy names made into
 * links, plus decline and accept buttons. onCreateView binds four child views by id, builds the
 * spanned text, and wires each link to a WebLinkAction and each button to a SettingsClickListener.
 * A link ends in openWebFragment, which adds a web fragment on top and hides this one.
 */
package app.chat2;

import android.text.Spanned;
import com.mellavo.camerastudy.R;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listeners.LinkSpan;
import app.databinding.TermsBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

public final class TermsFragment extends DialogFragment {
    public static final int MODE_DEFAULT = 0;
    public TermsBinding binding;
    /**
     * Starts as ConstantAction.defaultAction. Hosts replace it to react to the accept button,
     * which reads it at click time.
     */
    public Function0 onAcceptCallback = ConstantAction.defaultAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 with theme 0 keeps the standard dialog frame and the default theme.
        setStyle(MODE_DEFAULT, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_terms, container, false);
        // missingId is set before each lookup, so when a view is not found the exception below
        // names the first absent id.
        int missingId = R.id.btn_left;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_left);
        if (button != null) {
            missingId = R.id.btn_right;
            Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_right);
            if (button1 != null) {
                missingId = R.id.tv_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                if (textView != null) {
                    missingId = R.id.tv_title;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView1 != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        this.binding = new TermsBinding(layout, button, button1, textView, textView1, 1);
                        String agreementText = getResources().getString(R.string.terms_content);
                        String userAgreement = getString(R.string.user_agreement);
                        String privacyPolicy = getString(R.string.privacy_policy);
                        this.binding.titleText.setText(R.string.terms_title);
                        TextView content = this.binding.contentText;
                        content.setTextColor(content.getResources().getColor(R.color.text_terms, content.getContext().getTheme()));
                        // Turn both document names inside the text into clickable links
                        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
                        // The search is case sensitive and finds the first occurrence. A name at
                        // index 20 with 14 characters gives a span from 20 to 34. If the name is
                        // absent, indexOf returns -1, and setSpan throws IndexOutOfBoundsException
                        // for the negative start.
                        int userStart = StringsKt.indexOf(agreementText, userAgreement, 0, false);
                        int userEnd = userAgreement.length() + userStart;
                        LinkSpan userSpan = new LinkSpan();
                        userSpan.color = content.getResources().getColor(R.color.text_highlight, content.getContext().getTheme());
                        userSpan.action = new WebLinkAction(this, 0);
                        builder.setSpan(userSpan, userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int privacyStart = StringsKt.indexOf(agreementText, privacyPolicy, 0, false);
                        int privacyEnd = privacyPolicy.length() + privacyStart;
                        LinkSpan privacySpan = new LinkSpan();
                        privacySpan.color = content.getResources().getColor(R.color.text_highlight, content.getContext().getTheme());
                        privacySpan.action = new WebLinkAction(this, 1);
                        builder.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is the standard handler that lets a TextView pass
                        // taps on its text to clickable spans.
                        content.setMovementMethod(LinkMovementMethod.getInstance());
                        content.setText(builder);
                        Button declineButton = this.binding.declineButton;
                        declineButton.setBackgroundResource(R.drawable.btn_left_bg);
                        declineButton.setText(declineButton.getContext().getString(R.string.terms_decline));
                        // Type 0 on the decline button pops the back stack, and type 1 on the
                        // accept button runs onAcceptCallback.
                        declineButton.setOnClickListener(new SettingsClickListener(this, 0));
                        Button acceptButton = (Button) this.binding.acceptButton;
                        acceptButton.setBackgroundResource(R.drawable.btn_right_bg);
                        acceptButton.setText(acceptButton.getContext().getString(R.string.terms_accept));
                        acceptButton.setOnClickListener(new SettingsClickListener(this, 1));
                        return (ConstraintLayout) this.binding.root;
                    }
                }
            }
        }
        // Reached when any lookup fails; the message carries the resource name of the id held in
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Static helper that takes the fragment explicitly. The getClass calls only force a
     * NullPointerException for a null fragment or manager.
     */
    public static final void openWebFragment(TermsFragment fragment, WebFragment web) {
        fragment.getClass();
        FragmentManager it = fragment.requireActivity().getSupportFragmentManager();
        it.getClass();
        FragmentTransaction transaction = it.beginTransaction();
        transaction.add(R.id.fragment_container, web, "TAG_FRAGMENT_WEBVIEW");
        // This fragment is hidden, not removed, so its views and state stay in place beneath the
        // web fragment.
        transaction.hide(fragment);
        transaction.show(web);
        // With the transaction on the back stack, pressing back reverses it: the web fragment is
        // removed and this one is shown again.
        transaction.addToBackStack("TAG_FRAGMENT_WEBVIEW");
        transaction.commit();
    }
}
