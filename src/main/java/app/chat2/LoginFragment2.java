/*
 * Shows a login screen drawn with Compose inside a view-binding layout, and handles Google and
 * Facebook sign-in results. onCreate registers a Facebook callback, warns when Play services are
 * unavailable, builds the Google sign-in client and launches a coroutine. createBinding inflates
 * the layout and requires the compose view and the toolbar; onViewCreated then hands
 * LoginScreenContent to the compose view. LoginContent draws a logo, a title, three menu items and
 * the agreement text, each with its own restart group. onActivityResult turns a returned sign-in
 * intent into a Task and launches SignInContinuation with the account on success, or shows a toast
 * and launches HistoryLoadSuspend on failure.
 */
package app.chat2;

import com.mellavo.camerastudy.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.mellavo.camerastudy.MainActivity;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The base class supplies the binding field, which createBinding fills, and the onShown and
 * createBinding hooks overridden here.
 */
public final class LoginFragment2 extends app.logon.ToolbarFragment<app.databinding.LoginBinding> {
    public static final int STABLE = 0;
    /**
     * Resolved only on the first getValue. createViewModelLazy takes the store, extras and factory
     * producers in that order, so the two ViewModelOwnerProvider instances act as the store and
     * factory producers and FragmentSupplier as the extras producer.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.request.ActionDispatcher.class), new ViewModelOwnerProvider(1, this),
            new FragmentSupplier(this, 15), new ViewModelOwnerProvider(2, this));
    /**
     * Null until onCreate runs. Code that starts a Google sign-in must not run before then.
     */
    public GoogleSignInClient signInClient;
    /**
     * Created in onCreate and registered with LoginManager there. It stays null before that, and
     * the checkNotNull in onCreate guards that order.
     */
    public CallbackManager callbackRegistry;
    /**
     * Starts as the Facebook value and is switched to "GoogleLogin" only when a Google result
     * yields an account in onActivityResult.
     */
    public String loginType = "FaceBookLogin";

    /**
     * Static accessor for other classes. Calling it forces the lazy view model to be created, so
     * it must run while the fragment is attached.
     */
    public static final app.request.ActionDispatcher getViewModel(LoginFragment2 fragment) {
        return (app.request.ActionDispatcher) fragment.viewModel.getValue();
    }

    /**
     * After a login, the new user id becomes the id that analytics reports under.
     */
    public final void updateUserId(long userId) {
        // The id goes into a static field, so every fragment and every later caller in the process
        // sees the latest id rather than one stored per fragment.
        analytics.AnalyticsTracker.userId = userId;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9001 is handled. Any other code goes no further than super, which is
        // where a Facebook result has to be routed.
        if (requestCode == 9001) {
            Status internalError = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult result;
            // With no intent there is nothing to read, so the result is built as an internal error
            // with no account, and it later becomes a failed task.
            if (data == null) {
                result = new GoogleSignInResult(null, internalError);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (signedInAccount == null) {
                    // With no account, the status carried in the intent is used if there is one,
                    // otherwise an internal error. Either way the task below fails.
                    result = new GoogleSignInResult(null, status != null ? status : internalError);
                } else {
                    // When an account is present, success is assumed and any status extra in the
                    // intent is ignored.
                    result = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
                }
            }
            Status resultStatus = result.getStatus();
            GoogleSignInAccount resultAccount;
            Task<GoogleSignInAccount> task;
            // A non-positive status code with an account means the sign-in succeeded
            if (resultStatus.getStatusCode() <= 0 && (resultAccount = result.getSignInAccount()) != null) {
                task = Task.forResult(resultAccount);
            } else {
                // A status that carries a resolution becomes a ResolvableApiException so that the
                // catch still receives an ApiException. Any other failure becomes a plain
                // ApiException.
                ApiException exception = resultStatus.hasResolution()
                        ? new ResolvableApiException(resultStatus)
                        : new ApiException(resultStatus);
                task = Task.forException(exception);
            }
            try {
                if (false) {
                    throw (ApiException) null;
                }
                // A failed task surfaces here as ApiException, which the catch below turns
                // into a toast and the failure task.
                Object taskResult = task.getResult(ApiException.class);
                // A successful task here always holds the account placed in it above, so this
                // check only guards the cast.
                kotlin.jvm.internal.Intrinsics.checkNotNull(taskResult);
                GoogleSignInAccount account = (GoogleSignInAccount) taskResult;
                // The type is set before the coroutine is launched, so SignInContinuation and
                // anything it calls already see "GoogleLogin".
                this.loginType = "GoogleLogin";
                // Launched in the fragment's lifecycleScope, so the work is cancelled if the
                // fragment's lifecycle is destroyed before it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new SignInContinuation(this, account, null));
            } catch (ApiException exception) {
                // The failure path shows a toast and logs the exception before starting
                // HistoryLoadSuspend. Every failed status, including a missing intent, ends up
                // here.
                app.settings.ToastHelper.showToast(this, "google 登录失败：" + exception);
                Log.i("janedoe", String.valueOf(exception));
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new HistoryLoadSuspend(this, null));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registry has to exist before it is passed to LoginManager, which keeps the callback
        // in this registry.
        this.callbackRegistry = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager registry = this.callbackRegistry;
        kotlin.jvm.internal.Intrinsics.checkNotNull(registry);
        FacebookLoginCallback callback = new FacebookLoginCallback(this);
        // The Facebook callback is kept by the registry under the login request code. A result
        // carrying any other code will not reach FacebookLoginCallback.
        loginManager.registerCallback(registry, callback);
        // Any result other than 0 (ConnectionResult.SUCCESS) only shows a long toast. The sign-in
        // client below is still built, so a sign-in attempt on such a device fails later rather
        // than here.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity()) != 0) {
            Toast.makeText(requireActivity(), "设备不支持google登录", 1).show();
        }
        // Default sign-in options extended with an ID token for the web client and the e-mail scope
        GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
        new HashSet<>();
        new HashMap<>();
        // The server client id comes from a string resource and must not be empty.
        // If the defaults already carry a server client id, it must equal the resource id, or the
        // builder throws "two different server client ids provided".
        String clientId = getString(R.string.default_web_client_id);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(defaults).requestIdToken(clientId).requestEmail().build();
        FragmentActivity activity = requireActivity();
        // The client is tied to the activity returned by requireActivity, so onCreate must run
        // while the fragment is attached.
        this.signInClient = GoogleSignIn.getClient(activity, options);
        // Started on each onCreate in lifecycleScope, so a recreated fragment launches
        // LaunchCoroutine2 again.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchCoroutine2(this, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The base class sets the binding from createBinding before this point. If it is still
        // null, checkNotNull throws here rather than failing inside setContent.
        androidx.viewbinding.ViewBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        app.databinding.LoginBinding loginBinding = (app.databinding.LoginBinding) binding;
        LoginScreenContent content = new LoginScreenContent(this);
        // Wraps LoginScreenContent as a tracked composable lambda under a fixed key. Compose uses
        // the key to match this lambda from one composition to the next.
        kotlin.jvm.functions.Function2 block = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1280853863, true, content);
        loginBinding.composeView.setContent(block);
    }

    @Override
    public final app.databinding.LoginBinding createBinding(ViewGroup container) {
        // Inflated without attaching to the container, so the base class or fragment manager
        // decides when the view joins the hierarchy.
        View view = getLayoutInflater().inflate(R.layout.fragment_login2, container, false);
        // id tracks the view being looked up at each step, so the exception names the first view
        // that is missing. For example, if composeView is found but mtb is not, id has become
        // R.id.mtb and the message names mtb.
        int id = R.id.composeView;
        ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.composeView);
        if (composeView != null) {
            id = R.id.mtb;
            if ((MellaVoToolBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mtb) != null) {
                // The toolbar is only checked for presence. The binding keeps just the root and
                // the compose view.
                return new app.databinding.LoginBinding((ConstraintLayout) view, composeView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void initData() {
    }

    @Override
    public final void onShown() {
        // The navigation bar colour is changed only while the fragment is visible, so showing a
        // hidden instance has no effect on the activity.
        if (!isHidden()) {
            ((MainActivity) requireActivity()).setNavigationColor(
                    getResources().getColor(R.color.white, requireContext().getTheme()));
        }
    }

    /**
     * Emits a full-size column with the login background colour and padding of 20 at the start, 70
     * at the top and 20 at the end, centred horizontally. Its children are the logo, the title,
     * three menu items and the agreement text, in that order.
     */
    public final void LoginContent(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer runtime = composer;
        runtime.startRestartGroup(-1466513422);
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier background = app.compose.ComposeBridge.background(app.compose.ComposeBridge.FILL_MAX_SIZE,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.login_background, runtime, 0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        float start;
        // start and end share the value 20, so the horizontal padding stays symmetric.
        float end = start = 20;
        androidx.compose.ui.Modifier padded = app.compose.ComposeBridge.padding(background, start, 70, end, 0.0F, 8);
        androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        // Column layout node
        runtime.startReplaceableGroup(-483455358);
        androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, runtime, 0);
        runtime.startReplaceableGroup(-1323940314);
        int keyHash = runtime.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap locals = runtime.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 content = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(padded);
        // Layout nodes can only be emitted into an Applier. Any other applier stops composition
        // through invalidApplier.
        if (!(runtime.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        runtime.startReusableNode();
        // On the first composition a new layout node is created; on later passes the existing node
        // at this slot is reused, which keeps its state.
        if (runtime.getInserting()) {
            runtime.createNode(factory);
        } else {
            runtime.useNode();
        }
        app.compose.ComposeBridge.setNodeValue(runtime, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeBridge.setNodeValue(runtime, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written on insertion and on later passes only when it differs
        // from the value remembered in the slot.
        if (runtime.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(runtime.rememberedValue(), keyHash)) {
            app.compose.ComposeBridge.updateKeyHash(keyHash, runtime, keyHash, setKeyHash);
        }
        app.compose.ComposeBridge.materialize(0, content, app.compose.ComposeBridge.nodeUpdater(runtime), runtime, 2058660585);
        // Logo at size 60 with an empty content description.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.login_logo, runtime, 0), "",
                app.compose.ComposeBridge.size(60), null, null, 0.0F, null, runtime, 440, 120);
        androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(20);
        long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.title_pai, runtime, 0);
        androidx.compose.ui.text.TextStyle titleStyle = app.compose.ComposeBridge.textStyle(color, fontSize, weight, 16777208);
        app.compose.ComposeBridge.text("Pai", app.compose.ComposeBridge.padding(modifier, 16), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, runtime, 54, 0, 65532);
        // Indexes 0, 1 and 2 given to LoginActionTask follow the three items in display order.
        LoginMenuItem(R.drawable.login_icon_email, R.string.login_with_email, new LoginActionTask(this, 0), runtime, 4096);
        LoginMenuItem(R.drawable.login_icon_facebook, R.string.login_with_facebook, new LoginActionTask(this, 1), runtime, 4096);
        LoginMenuItem(R.drawable.login_icon_google, R.string.login_with_google, new LoginActionTask(this, 2), runtime, 4096);
        // Added last, so the agreement sits below the three menu items in the column.
        AgreementText(runtime, 8);
        // The groups close innermost first: the content group, then the node, then the two
        // replaceable groups opened above. Dropping or reordering one of these calls leaves the
        // composer unbalanced.
        runtime.endReplaceableGroup();
        runtime.endNode();
        runtime.endReplaceableGroup();
        runtime.endReplaceableGroup();
        // endRestartGroup returns a scope only when this call can be recomposed. LoginRecompose
        // with mode 0 then lets the runtime re-run LoginContent, while AgreementText registers
        // mode 1.
        androidx.compose.runtime.ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoginRecompose(this, changed, 0));
        }
    }

    /**
     * Draws one clickable row: a white rounded background with 20 of top padding, an icon box and
     * a label. onItemClick runs when the row is tapped.
     */
    public final void LoginMenuItem(int iconRes, int textRes, kotlin.jvm.functions.Function0 onItemClick,
            androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        androidx.compose.runtime.Composer runtime = composer;
        runtime.startRestartGroup(2034842563);
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier topPadded = app.compose.ComposeBridge.padding(modifier, 0.0F, 20, 0.0F, 0.0F, 13);
        androidx.compose.ui.Modifier fillWidth = app.compose.ComposeBridge.FILL_MAX_WIDTH;
        androidx.compose.ui.Modifier itemModifier = app.compose.ComposeBridge.padding(app.compose.ComposeBridge.background(
                topPadded.then(fillWidth), app.compose.ComposeBridge.COLOR_WHITE, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(30)), 25, 15);
        runtime.startReplaceableGroup(-492369756);
        // The interaction source is created only when the slot is empty, so the same instance
        // lives across recompositions of this item.
        Object remembered = runtime.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
            runtime.updateRememberedValue(remembered);
        }
        runtime.endReplaceableGroup();
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
        runtime.startReplaceableGroup(1157296644);
        // The click wrapper is rebuilt only when onItemClick changes or the slot is empty. Passing
        // the same lambda again keeps the same remembered object and avoids a new clickable
        // modifier.
        boolean clickChanged = runtime.changed(onItemClick);
        Object rememberedClick = runtime.rememberedValue();
        if (clickChanged || rememberedClick == empty) {
            rememberedClick = app.compose.ComposeBridge.clickAction(onItemClick);
            runtime.updateRememberedValue(rememberedClick);
        }
        runtime.endReplaceableGroup();
        androidx.compose.ui.Modifier clickable = app.compose.ComposeBridge.clickable(itemModifier, interactionSource, null, false,
                (kotlin.jvm.functions.Function0) rememberedClick, 28);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        // Row layout node
        runtime.startReplaceableGroup(693286680);
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, runtime, 0);
        runtime.startReplaceableGroup(-1323940314);
        int rowKeyHash = runtime.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap rowLocals = runtime.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(clickable);
        // Checked once and reused for the nested box, since both nodes use the same composer.
        boolean validApplier = runtime.getApplier() instanceof androidx.compose.runtime.Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        runtime.startReusableNode();
        if (runtime.getInserting()) {
            runtime.createNode(factory);
        } else {
            runtime.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        app.compose.ComposeBridge.setNodeValue(runtime, rowPolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.compose.ComposeBridge.setNodeValue(runtime, rowLocals, setLocals);
        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (runtime.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(runtime.rememberedValue(), rowKeyHash)) {
            app.compose.ComposeBridge.updateKeyHash(rowKeyHash, runtime, rowKeyHash, setKeyHash);
        }
        app.compose.ComposeBridge.materialize(0, rowContent, app.compose.ComposeBridge.nodeUpdater(runtime), runtime, 2058660585);
        // The icon gets weight 1 and the text weight 3, which splits the row's width 1:3. With 400
        // px available, the icon box gets 100 px and the text 300 px.
        androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
        // Box layout node holding the icon
        runtime.startReplaceableGroup(733328855);
        // Box measure policy with TopStart alignment and without propagating minimum constraints,
        // so the icon sits at the box's top-left.
        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, runtime, 0);
        runtime.startReplaceableGroup(-1323940314);
        int boxKeyHash = runtime.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap boxLocals = runtime.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 boxContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(iconModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        runtime.startReusableNode();
        if (runtime.getInserting()) {
            // The node is created from the same factory as the row node, since both are plain
            // layout nodes.
            runtime.createNode(factory);
        } else {
            runtime.useNode();
        }
        app.compose.ComposeBridge.setNodeValue(runtime, boxPolicy, setMeasurePolicy);
        app.compose.ComposeBridge.setNodeValue(runtime, boxLocals, setLocals);
        if (runtime.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(runtime.rememberedValue(), boxKeyHash)) {
            app.compose.ComposeBridge.updateKeyHash(boxKeyHash, runtime, boxKeyHash, setKeyHash);
        }
        app.compose.ComposeBridge.materialize(0, boxContent, app.compose.ComposeBridge.nodeUpdater(runtime), runtime, 2058660585);
        app.compose.ComposeBridge.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes, runtime, 0), "", null, app.compose.ComposeBridge.COLOR_UNSPECIFIED,
                runtime, 3128, 4);
        app.compose.ComposeBridge.endGroups(runtime, false, true, false, false);
        // Resolved through the fragment's resources, so it throws if the fragment has no context
        // when this composes.
        String text = getString(textRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(fillWidth, 3.0F, true);
        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_highlight, runtime, 0);
        app.compose.ComposeBridge.text(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                app.compose.ComposeBridge.textStyle(color, fontSize, null, 16777212), runtime, 0, 0, 65532);
        // These calls close the row's content group, its node and its two replaceable groups,
        // mirroring the opening calls above.
        runtime.endReplaceableGroup();
        runtime.endNode();
        runtime.endReplaceableGroup();
        runtime.endReplaceableGroup();
        androidx.compose.runtime.ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // LoginRecompose gets every argument again so a recomposition re-runs this item with
            // the same icon, text, click lambda and change flags.
            scope.updateScope(new ActionInvoker(this, iconRes, textRes, onItemClick, changed));
        }
    }

    /**
     * Builds the agreement sentence as an annotated string in which the user-agreement and
     * privacy-policy phrases are underlined, highlighted and tagged. It then shows the string as
     * clickable text centred in a full-width box.
     */
    public final void AgreementText(androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer runtime = composer;
        runtime.startRestartGroup(-253865220);
        String agreement = getString(R.string.login_agreement);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(agreement, "getString(...)");
        runtime.startReplaceableGroup(1740977299);
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(0);
        // Keywords are searched in list order, user agreement first and then privacy policy, each
        // starting where the previous match ended.
        Iterator iterator = ((Iterable) kotlin.collections.CollectionsKt.listOf(new String[]{getString(R.string.login_user_agreement), getString(R.string.login_privacy_policy)})).iterator();
        int position = 0;
        androidx.compose.ui.text.AnnotatedString.Builder text;
        // Underlines each keyword found in the agreement text and tags it as "KEYWORD"
        while (true) {
            boolean hasNext = iterator.hasNext();
            text = builder;
            if (!hasNext) {
                break;
            }
            String keyword = (String) iterator.next();
            kotlin.jvm.internal.Intrinsics.checkNotNull(keyword);
            // The search is case-sensitive and starts at position. A keyword that occurs only
            // before the previous match is not found, and the text stays plain. For agreement "A
            // and B" with keywords "A" and "B": "A" is found at 0 and position becomes 1, then "B"
            // is found at 6, " and " is appended and position becomes 7.
            int index = kotlin.text.StringsKt.indexOf(agreement, keyword, position, false);
            // A keyword that is not found appends nothing and leaves position unchanged, so that
            // stretch of text comes out with the tail below.
            if (index >= 0) {
                String before = agreement.substring(position, index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(before, "substring(...)");
                text.append(before);
                androidx.compose.ui.text.SpanStyle linkStyle = app.compose.ComposeBridge.spanStyle(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_highlight, runtime, 0),
                        androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline());
                // pushStyle returns the style's index. pop(styleIndex) in the finally block pops
                // back to that level even if an append throws.
                int styleIndex = builder.pushStyle(linkStyle);
                try {
                    // The annotation's value is the keyword itself under the tag "KEYWORD", so a
                    // click handler can tell which phrase was tapped from the annotation.
                    builder.pushStringAnnotation("KEYWORD", keyword);
                    text.append(keyword);
                    // Pops only the annotation. The style is closed in finally.
                    builder.pop();
                } finally {
                    builder.pop(styleIndex);
                }
                // Moves position past the matched keyword. In the example above, "A" at 0 with
                // length 1 gives 1.
                position = keyword.length() + index;
            }
        }
        // Appends whatever follows the last match. If no keyword matched, this is the whole
        // agreement text.
        String rest = agreement.substring(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
        text.append(rest);
        androidx.compose.ui.text.AnnotatedString annotated = builder.toAnnotatedString();
        runtime.endReplaceableGroup();
        // Full-width box with padding of 10 and 20 around the text.
        androidx.compose.ui.Modifier padded = app.compose.ComposeBridge.padding(app.compose.ComposeBridge.FILL_MAX_WIDTH, 10, 20);
        androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
        // Box layout node holding the clickable text
        runtime.startReplaceableGroup(733328855);
        androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, runtime, 0);
        runtime.startReplaceableGroup(-1323940314);
        int keyHash = runtime.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap locals = runtime.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 content = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(padded);
        if (!(runtime.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        runtime.startReusableNode();
        if (runtime.getInserting()) {
            runtime.createNode(factory);
        } else {
            runtime.useNode();
        }
        app.compose.ComposeBridge.setNodeValue(runtime, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeBridge.setNodeValue(runtime, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (runtime.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(runtime.rememberedValue(), keyHash)) {
            app.compose.ComposeBridge.updateKeyHash(keyHash, runtime, keyHash, setKeyHash);
        }
        // The modifier content is invoked directly here, and the 2058660585 group is opened by
        // hand on the next line instead of inside a helper.
        content.invoke(app.compose.ComposeBridge.nodeUpdater(runtime), runtime, 0);
        runtime.startReplaceableGroup(2058660585);
        // The text uses the hint colour at 12 sp. AgreementClickLambda receives the same annotated
        // string that is shown, together with the fragment.
        app.compose.ComposeBridge.clickableText(annotated, null, app.compose.ComposeBridge.textStyle(
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_hint, runtime, 0), androidx.compose.ui.unit.TextUnitKt.getSp(12), null, 16777212), false, 0, 0,
                null, new AgreementClickLambda(annotated, this), runtime, 0, 122);
        runtime.endReplaceableGroup();
        runtime.endNode();
        runtime.endReplaceableGroup();
        runtime.endReplaceableGroup();
        androidx.compose.runtime.ScopeUpdateScope scope = runtime.endRestartGroup();
        if (scope != null) {
            // Mode 1 of LoginRecompose lets the runtime re-run AgreementText, while LoginContent
            // uses mode 0.
            scope.updateScope(new LoginRecompose(this, changed, 1));
        }
    }
}
