/*
 * Screen for entering a verification code sent to a phone number or email. The number and logon
 * type come from the fragment arguments. Once the binding is ready, it starts a 60-step resend
 * countdown and launches RefreshDataJob. It also fills the tips and number texts and hooks a
 * callback into VerifyCodeView for when the code is complete. resendCode dispatches
 * RequestVerifyCode through the ActionDispatcher view model and restarts the countdown. The
 * toolbar's right button hides the keyboard and opens an external page.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import kotlinx.coroutines.Job;
import app.request.RequestVerifyCode;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function2;
import app.callback.DispatchLambda;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.FragmentVerifyCodeBinding;
import app.logon.ToolbarFragment;
import app.request.ActionDispatcher;
import app.keyboard.SoftKeyboardHelper;
import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.VerifyCodeView;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class VerificationCodeFragment extends ToolbarFragment<FragmentVerifyCodeBinding> {
    /**
     * The view model is created on the first getValue(), which happens in resendCode.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(ActionDispatcher.class),
            new ViewModelOwnerProvider(5, this),
            new FragmentSupplier(this, 17),
            new ViewModelOwnerProvider(6, this)
    );
    /**
     * Holds the job of the most recent countdown. resendCode replaces it with a new one.
     */
    public Job countdownJob;

    @Override
    public final FragmentVerifyCodeBinding createBinding(ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_verify_code, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view.
        // For example, if txvVerifyCode is missing, the message names that ID. The guideline and
        // toolbar are checked only for presence.
        int missingId = R.id.guideline;
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline)) != null) {
            missingId = R.id.toolBar;
            if (((MellaVoToolBar) ViewBindings.findChildViewById(inflate, R.id.toolBar)) != null) {
                missingId = R.id.txt_receive_code_help;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_receive_code_help);
                if (textView != null) {
                    missingId = R.id.txvVerifyCode;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txvVerifyCode);
                    if (textView2 != null) {
                        missingId = R.id.txvVerifyNumber;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txvVerifyNumber);
                        if (textView3 != null) {
                            missingId = R.id.verifyCodeView;
                            VerifyCodeView verifyCodeView = (VerifyCodeView) ViewBindings.findChildViewById(inflate, R.id.verifyCodeView);
                            if (verifyCodeView != null) {
                                return new FragmentVerifyCodeBinding((ConstraintLayout) inflate, textView, textView2, textView3, verifyCodeView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindingReady() {
        // The countdown starts before the texts are filled, and its job is kept.
        this.countdownJob = startCountdown();
        // RefreshDataJob runs on the lifecycle scope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDataJob(this, null));
        String tipsText = getString(R.string.verify_your_phone_number_tips);
        Intrinsics.checkNotNullExpressionValue(tipsText, "getString(...)");
        // Only the exact type "email" switches to the email tips. Any other value, including the
        // empty string returned when the argument is missing, keeps the phone tips.
        if (getLogonType().equals("email")) {
            tipsText = getString(R.string.verify_your_email_tips);
            Intrinsics.checkNotNullExpressionValue(tipsText, "getString(...)");
        }
        ViewBinding bindingHolder = this.binding;
        // The chosen tips string is inserted as the single argument of the sending-text format.
        Intrinsics.checkNotNull(bindingHolder);
        ((FragmentVerifyCodeBinding) bindingHolder).tipsTextView.setText(
                String.format(getString(R.string.verify_phone_number_sending_text), Arrays.copyOf(new Object[]{tipsText}, 1))
        );
        ViewBinding bindingHolder2 = this.binding;
        Intrinsics.checkNotNull(bindingHolder2);
        String numberText = getString(R.string.verify_phone_number_text);
        Intrinsics.checkNotNullExpressionValue(numberText, "getString(...)");
        BaseBundle bundle = getArguments();
        // With no arguments or no number key, the format gets an empty string rather than null.
        String string = bundle != null ?
                bundle.getString("REQUEST_KEY_LOGON_NUMBER") :
                null;
        ((FragmentVerifyCodeBinding) bindingHolder2).numberTextView.setText(
                String.format(numberText, Arrays.copyOf(new Object[]{string == null ? "" : string}, 1))
        );
        ViewBinding bindingHolder3 = this.binding;
        // The callback holds this fragment and fires when VerifyCodeView reports its input is
        // full.
        Intrinsics.checkNotNull(bindingHolder3);
        ((FragmentVerifyCodeBinding) bindingHolder3).verifyCodeView.setOnEditFullCallBack(
                new CallbackHolder(this)
        );
    }

    @Override
    public final void onToolbarRightClick() {
        ViewBinding bindingHolder = this.binding;
        Intrinsics.checkNotNull(bindingHolder);
        VerifyCodeView verifyCodeView = ((FragmentVerifyCodeBinding) bindingHolder).verifyCodeView;
        // getClass() throws NullPointerException if the view is null.
        verifyCodeView.getClass();
        // Any failure while hiding the keyboard is swallowed, so the page still opens.
        try {
            Context context = verifyCodeView.getContext();
            SoftKeyboardHelper inputManagerUtils = context != null ?
                    new SoftKeyboardHelper(context) : null;
            if (inputManagerUtils != null) {
                inputManagerUtils.hideSoftInput(verifyCodeView.editText);
            }
        } catch (Exception ignored) {
        }
        // startActivity throws ActivityNotFoundException if no app can handle the VIEW intent. It
        // is not caught here.
        startActivity(new Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://discord.gg/exampleinvite")
        ));
    }

    public final String getLogonType() {
        BaseBundle bundle = getArguments();
        String string = bundle != null ?
                bundle.getString("REQUEST_KEY_LOGON_TYPE") :
                null;
        // Returns an empty string, never null, when there are no arguments or no type key.
        return string == null ? "" : string;
    }

    /**
     * Verify-code results reach LogonResultCollector only while this is true: from the end of the
     * first countdown (ResendCountdownTask), when the resend label takes clicks.
     */
    public boolean resendEnabled;

    /**
     * After a login, the new user id becomes the id that analytics reports under (as in
     * LoginFragment2.updateUserId).
     */
    public final void loadLogonList(long userId) {
        analytics.AnalyticsTracker.userId = userId;
    }

    /**
     * The resend label, once the countdown is over: asks again for a code for the same number and
     * logon type, and starts the countdown again.
     */
    public final void resendCode() {
        BaseBundle bundle = getArguments();
        // A missing number is sent as an empty string, with the same logon type shown on screen.
        String number = bundle != null ?
                bundle.getString("REQUEST_KEY_LOGON_NUMBER") :
                null;
        ((ActionDispatcher) this.viewModel.getValue()).dispatch(new RequestVerifyCode(number == null ? "" : number, getLogonType()));
        this.countdownJob = startCountdown();
    }

    // Runs a 60-step countdown flow on the lifecycle scope, with start, per-tick and completion actions
    public final Job startCountdown() {
        // onFinish is passed to CountdownFinishAction and runs for each second the countdown emits.
        DispatchLambda onFinish = new DispatchLambda(7, this);
        // A flow of 60 steps from CountdownCoroutine runs on the main dispatcher.
        // ResendCountdownTask mode 1 runs before the first step, and mode 2 runs when the flow
        // ends, whether it completes, fails or is cancelled. Each value emitted passes through
        // CountdownFinishAction. launchIn collects on the lifecycle scope and returns the Job that
        // callers store.
        return FlowKt.launchIn(
                FlowKt.onEach(FlowKt.onCompletion(FlowKt.onStart(
                                FlowKt.flowOn(FlowKt.flow((Function2)
                                        new CountdownCoroutine(60, null)
                                ), Dispatchers.getMain()),
                                new RunBlockCoroutine(new ResendCountdownTask(this, 1), null)
                        ), (collector, cause, continuation) -> new ResendCountdownTask(this, 2).invoke()),
                        new CountdownFinishAction(onFinish, null)
                ), LifecycleOwnerKt.getLifecycleScope(this)
        );
    }

    public static final int NO_ARG_VALUE = 0;
}
