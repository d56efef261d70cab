// Holds LoginFragment2's decompiled library parts that can't compile: play-services-auth internals inlined by R8 (GoogleSignIn.getSignedInAccountFromIntent's result parsing, GoogleSignInOptions.Builder, GoogleSignIn.getClient), the Facebook SDK's LoginManager.registerCallback internals, and compiled Compose output (Column/Row/Box node emission, remember, AnnotatedString.Builder internals) under obfuscated names; the sign-in libraries are not served and these internal types have no public API to point at.
package app.chat2;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * LoginFragment2's sign-in fields, onActivityResult(), onCreate() and the composable methods LoginContent(),
 * LoginMenuItem() and AgreementText(), moved here unchanged. Not built (listed in build/excluded.txt).
 */
final class LoginFragment2LibraryParts {
    private LoginFragment2LibraryParts() {
    }

    /**
     * A login fragment with a toolbar. It builds a Google sign-in client and registers a Facebook
     * login callback in onCreate. It turns the Google sign-in result into either a login coroutine
     * or a failure coroutine in onActivityResult. Its three composable methods draw a column with
     * a logo, a title, three menu rows and a tappable agreement line.
     */
    static final class LoginFragment2 extends app.logon.ToolbarFragment<kg.LoginBinding> {
        /**
         * Assigned in onCreate; it stays null until then.
         */
        public ac.SignInClient signInClient;
        /**
         * Created in onCreate before anything is put into it; callbacks are keyed by a request
         * code.
         */
        public ua.CallbackRegistry callbackRegistry;

        /**
         * Drops any instance creation, since this class only holds the nested fragment type.
         */
        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 9001) {
                i0.SignInLogger logger = bc.SignInHelper.LOGGER;
                Status internalError = Status.RESULT_INTERNAL_ERROR;
                ac.SignInResult result;
                // With no intent there is no account, so the result carries the internal-error
                // status.
                if (data == null) {
                    result = new ac.SignInResult(null, internalError);
                } else {
                    Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                    // The status comes from the intent extra and falls back to internal error when
                    // the extra is absent. For example, an intent with neither extra gives (null,
                    // internal error).
                    if (signedInAccount == null) {
                        result = new ac.SignInResult(null, status != null ? status : internalError);
                    } else {
                        // Once an account is present, the result is success whatever status extra
                        // the intent also holds.
                        result = new ac.SignInResult(signedInAccount, Status.RESULT_SUCCESS);
                    }
                }
                Status resultStatus = result.status;
                GoogleSignInAccount resultAccount;
                wc.SignInTask task;
                // A non-positive status code with an account means the sign-in succeeded
                if (resultStatus.a <= 0 && (resultAccount = result.account) != null) {
                    task = new wc.SignInTask();
                    task.setResult(resultAccount);
                } else {
                    // The resolvable exception subclass is chosen only when the status field c is
                    // non-null; otherwise the plain StatusException wraps the status.
                    dc.StatusException exception = resultStatus.c != null
                            ? new dc.ResolvableStatusException(resultStatus)
                            : new dc.StatusException(resultStatus);
                    task = new wc.SignInTask();
                    task.setException(exception);
                }
                try {
                    if (false) {
                        throw (dc.StatusException) null;
                    }
                    // This is the success path: the task result is checked, cast to the account,
                    // and the login type is recorded before GoogleLoginTask starts on the
                    // fragment's lifecycle scope. A StatusException from this block sends control
                    // to the catch below instead.
                    Object taskResult = task.getResult();
                    jc.LangUtils.checkNotNull(taskResult);
                    GoogleSignInAccount account = (GoogleSignInAccount) taskResult;
                    // Set before the coroutine is launched, so the field already holds GoogleLogin
                    // when the task starts.
                    this.loginType = "GoogleLogin";
                    jc.LangUtils.launch(c0.LifecycleScopes.getLifecycleScope(this), null, 0,
                            new GoogleLoginTask(this, account, null), 3);
                } catch (dc.StatusException exception) {
                    // The failure path shows a toast with a fixed prefix plus the exception's
                    // string form, logs the same text, then launches GoogleLoginFailureTask on the
                    // lifecycle scope.
                    app.settings.ToastHelper.showToast(this, "google 登录失败：" + exception);
                    Log.i("janedoe", String.valueOf(exception));
                    jc.LangUtils.launch(c0.LifecycleScopes.getLifecycleScope(this), null, 0,
                            new GoogleLoginFailureTask(this, null), 3);
                }
            }
        }

        /**
         * The order matters. The registry is created before the Facebook entry is put into it,
         * Play Services availability is checked, the Google options and client are built, and only
         * then is LoginObserverTask launched.
         */
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.callbackRegistry = new ua.CallbackRegistry();
            db.FacebookLoginManager loginManager = db.FacebookLoginManager.Companion.getInstance();
            ua.CallbackRegistry registry = this.callbackRegistry;
            jc.LangUtils.checkNotNull(registry);
            FacebookLoginCallback callback = new FacebookLoginCallback(this);
            // The Facebook entry's key is derived from offset 1 by toRequestCode rather than
            // written as a literal.
            int requestCode = k1.RequestCodeOffsets.toRequestCode(1);
            db.LoginCallbackEntry entry = new db.LoginCallbackEntry(loginManager, callback);
            Integer key = requestCode;
            // Map put: a second registration under the same request code replaces the first entry.
            registry.callbacks.put(key, entry);
            // Any non-zero availability result only shows a long toast. Building the sign-in
            // client below still goes ahead.
            if (cc.PlayServicesAvailability.INSTANCE.isAvailable(requireActivity(), cc.PlayServicesVersion.VERSION_CODE) != 0) {
                Toast.makeText(requireActivity(), "设备不支持google登录", 1).show();
            }
            // Default sign-in options extended with an ID token for the web client and the e-mail scope
            GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
            new HashSet<>();
            new HashMap<>();
            app.util.common.CommonUtils.checkNotNull(defaults);
            // The default scopes are copied into a new HashSet, so duplicates collapse and the
            // edits below leave the defaults' own list untouched.
            ArrayList scopes = defaults.b;
            HashSet set = new HashSet<>(scopes);
            boolean serverAuthCodeRequested = defaults.e;
            boolean forceCodeForRefreshToken = defaults.f;
            String serverClientId = defaults.g;
            Account account = defaults.c;
            String hostedDomain = defaults.h;
            HashMap extensions = GoogleSignInOptions.g(defaults.i);
            String logSessionId = defaults.j;
            // The client id comes from a string resource. It must be non-empty, and it must equal
            // any server client id already present in the defaults, or checkArgument fails with
            // the given message.
            String clientId = getString(2131820637);
            app.util.common.CommonUtils.checkNotEmpty(clientId);
            app.util.common.CommonUtils.checkArgument("two different server client ids provided",
                    serverClientId == null || serverClientId.equals(clientId));
            // Scope l is always added. This makes the set non-empty before the check below.
            set.add(GoogleSignInOptions.l);
            // Scope n is dropped only when the set also contains scope o.
            if (set.contains(GoogleSignInOptions.o)) {
                Scope scope = GoogleSignInOptions.n;
                if (set.contains(scope)) {
                    set.remove(scope);
                }
            }
            // Because scope l was just added, the set is never empty here, so scope m is always
            // added whether or not an account is set.
            if (account == null || !set.isEmpty()) {
                set.add(GoogleSignInOptions.m);
            }
            // The list follows HashSet iteration order, so the scope order is not the order in
            // which scopes were added.
            ArrayList list = new ArrayList<>(set);
            // The other fields from the defaults are carried over. The resource client id takes
            // the server-client-id slot, and the fourth argument is fixed at true.
            GoogleSignInOptions options = new GoogleSignInOptions(3, list, account, true, serverAuthCodeRequested,
                    forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
            c5.HostActivity activity = requireActivity();
            nb.ApiDescriptor api = zb.AuthApis.GOOGLE_SIGN_IN;
            ti.ExceptionMapper mapper = new ti.ExceptionMapper(3);
            // The settings use this exception mapper and the activity's main looper. A null looper
            // fails the check with the given message before the settings are built.
            k5.SettingsBuilder builder = new k5.SettingsBuilder(29, 0);
            builder.mapper = mapper;
            Looper mainLooper = activity.getMainLooper();
            app.util.common.CommonUtils.checkNotNull(mainLooper, "Looper must not be null.");
            builder.looper = mainLooper;
            dc.ApiSettings settings = builder.build();
            // The activity is passed in both of the first two argument positions. The client is
            // kept in the field so later code can reach it.
            this.signInClient = new ac.SignInClient(activity, activity, api, options, settings);
            // Launched last, after the sign-in client field is set.
            jc.LangUtils.launch(c0.LifecycleScopes.getLifecycleScope(this), null, 0, new LoginObserverTask(this, null), 3);
        }

        /**
         * Draws the page as one Column with a colored rectangular background, a logo image of size
         * 60, a bold 20sp title, three menu rows and the agreement text. It then registers itself
         * so the runtime can run it again.
         */
        public final void LoginContent(k1.ComposerHandle composer, int changed) {
            k1.ComposerRuntime runtime = (k1.ComposerRuntime) composer;
            // Each group opened from here on must be closed in reverse order. The four end calls
            // below close the content group, the reusable node (the one end(true)) and the two
            // replaceable groups, and then endRestartGroup closes this group.
            runtime.startRestartGroup(-1466513422);
            w1.EmptyModifier modifier = w1.EmptyModifier.INSTANCE;
            w1.UiModifier background = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.b_2.b,
                    app.util.common.ColorResources.colorResource(2131099799, runtime), c2.Shapes.RECTANGLE);
            float start;
            // Start and end padding share the value 20.
            float end = start = 20;
            // Padding is 20 on the start side, 70 on top, 20 on the end side and 0 at the bottom.
            w1.UiModifier padded = androidx.compose.foundation.layout.a_2.k(background, start, 70, end, 0.0F, 8);
            w1.HorizontalAlignment alignment = w1.Alignments.CENTER_HORIZONTALLY;
            // Column layout node
            runtime.startReplaceableGroup(-483455358);
            p2.LayoutPolicy policy = app.layout.placement.ColumnPolicies.columnMeasurePolicy(app.layout.placement.Arrangements.TOP, alignment, runtime);
            runtime.startReplaceableGroup(-1323940314);
            int keyHash = runtime.compoundKeyHash;
            k1.LocalValues locals = runtime.currentLocals();
            r2.UiNode.Companion.getClass();
            r2.NodeFactory factory = r2.UiNodeOps.CONSTRUCTOR;
            s1.ComposableBlock content = androidx.compose.ui.layout.a_2.i(padded);
            // The applier is checked before any node work; a wrong applier type stops composition
            // here.
            if (!(runtime.applier instanceof k1.NodeApplier)) {
                app.util.common.ComposeErrors.invalidApplier();
                throw null;
            }
            runtime.startReusableNode();
            // On first insertion a fresh node is built from the factory. On later compositions the
            // existing node is reused and only its values are updated.
            if (runtime.inserting) {
                runtime.createNode(factory);
            } else {
                runtime.useNode();
            }
            app.util.common.CommonUtils.setNodeValue(runtime, policy, r2.UiNodeOps.SET_MEASURE_POLICY);
            app.util.common.CommonUtils.setNodeValue(runtime, locals, r2.UiNodeOps.SET_LOCALS);
            r2.NodeSetter setKeyHash = r2.UiNodeOps.SET_KEY_HASH;
            // The key hash is written only when the node is new or the stored value differs, which
            // avoids a write on every recomposition.
            if (runtime.inserting || !jc.LangUtils.areEqual(runtime.rememberedValue(), keyHash)) {
                w0.ComposeHelpers.updateKeyHash(keyHash, runtime, keyHash, setKeyHash);
            }
            w0.ComposeHelpers.materialize(0, content, new k1.NodeUpdater(runtime), runtime, 2058660585);
            androidx.compose.foundation.a_2.b(app.util.common.PainterResources.painterResource(2131230889, runtime), "",
                    androidx.compose.foundation.layout.b_2.d(60), null, null, 0.0F, null, runtime, 440, 120);
            app.callback.TextWeight weight = app.callback.TextWeight.BOLD;
            long fontSize = app.async.Units.sp(20);
            long color = app.util.common.ColorResources.colorResource(2131100486, runtime);
            app.dispatch2.TextAppearance titleStyle = new app.dispatch2.TextAppearance(color, fontSize, weight, 16777208);
            // The title text has a padding of 16 and uses the bold 20sp style built just above.
            app.viewmodel.Texts.text("Pai", androidx.compose.foundation.layout.a_2.h(modifier, 16), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, runtime, 54, 0, 65532);
            // Three rows share one layout and differ only in icon, label resource and the
            // LoginItemClick index 0, 1 or 2.
            LoginMenuItem(2131231036, 2131820985, new LoginItemClick(this, 0), runtime, 4096);
            LoginMenuItem(2131231039, 2131820986, new LoginItemClick(this, 1), runtime, 4096);
            LoginMenuItem(2131231040, 2131820987, new LoginItemClick(this, 2), runtime, 4096);
            AgreementText(runtime, 8);
            runtime.end(false);
            runtime.end(true);
            runtime.end(false);
            runtime.end(false);
            // endRestartGroup returns null when nothing can trigger a rerun. Otherwise
            // LoginRecompose is stored with selector 0, while AgreementText uses the same type
            // with selector 1.
            k1.RestartScope scope = runtime.endRestartGroup();
            if (scope != null) {
                scope.block = new LoginRecompose(this, changed, 0);
            }
        }

        /**
         * Draws one full-width white row with rounded corners of 30, top padding 20 and inner
         * padding 25 and 15. The row is clickable and holds an icon box weighted 1 and a label
         * weighted 3.
         */
        public final void LoginMenuItem(int iconRes, int textRes, wh.NoArgFunction onItemClick,
                k1.ComposerHandle composer, int changed) {
            jc.LangUtils.checkNotNullParameter(onItemClick, "onItemClick");
            k1.ComposerRuntime runtime = (k1.ComposerRuntime) composer;
            runtime.startRestartGroup(2034842563);
            w1.EmptyModifier modifier = w1.EmptyModifier.INSTANCE;
            w1.UiModifier topPadded = androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 20, 0.0F, 0.0F, 13);
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            w1.UiModifier itemModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.c(
                    topPadded.then(fillWidth), c2.Colors.WHITE, c1.RoundedShapes.rounded(30)), 25, 15);
            // The interaction source is created only when the slot still holds the EMPTY marker,
            // so the same instance survives across recompositions.
            runtime.startReplaceableGroup(-492369756);
            Object remembered = runtime.rememberedValue();
            sd.EmptyMarker empty = k1.ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new z0.InteractionSourceImpl();
                runtime.updateRememberedValue(remembered);
            }
            runtime.end(false);
            z0.InteractionSourceImpl interactionSource = (z0.InteractionSourceImpl) remembered;
            runtime.startReplaceableGroup(1157296644);
            // The click lambda is rebuilt only when onItemClick changed or nothing is stored yet.
            // Otherwise the stored instance is reused, so the clickable modifier sees the same
            // handler.
            boolean clickChanged = runtime.changed(onItemClick);
            Object rememberedClick = runtime.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                rememberedClick = new x0.ClickLambda(13, onItemClick);
                runtime.updateRememberedValue(rememberedClick);
            }
            runtime.end(false);
            w1.UiModifier clickable = androidx.compose.foundation.a_2.d(itemModifier, interactionSource, null, false,
                    (wh.NoArgFunction) rememberedClick, 28);
            w1.VerticalAlignment verticalAlignment = w1.Alignments.CENTER_VERTICALLY;
            app.layout.placement.HorizontalArrangement arrangement = app.layout.placement.Arrangements.START;
            // Row layout node
            runtime.startReplaceableGroup(693286680);
            p2.LayoutPolicy rowPolicy = app.layout.placement.RowPolicies.rowMeasurePolicy(arrangement, verticalAlignment, runtime);
            runtime.startReplaceableGroup(-1323940314);
            int rowKeyHash = runtime.compoundKeyHash;
            k1.LocalValues rowLocals = runtime.currentLocals();
            r2.UiNode.Companion.getClass();
            r2.NodeFactory factory = r2.UiNodeOps.CONSTRUCTOR;
            s1.ComposableBlock rowContent = androidx.compose.ui.layout.a_2.i(clickable);
            // Computed once and reused for the nested Box check, since both nodes use the same
            // runtime applier.
            boolean validApplier = runtime.applier instanceof k1.NodeApplier;
            if (!validApplier) {
                app.util.common.ComposeErrors.invalidApplier();
                throw null;
            }
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(factory);
            } else {
                runtime.useNode();
            }
            r2.NodeSetter setMeasurePolicy = r2.UiNodeOps.SET_MEASURE_POLICY;
            app.util.common.CommonUtils.setNodeValue(runtime, rowPolicy, setMeasurePolicy);
            r2.NodeSetter setLocals = r2.UiNodeOps.SET_LOCALS;
            app.util.common.CommonUtils.setNodeValue(runtime, rowLocals, setLocals);
            r2.NodeSetter setKeyHash = r2.UiNodeOps.SET_KEY_HASH;
            if (runtime.inserting || !jc.LangUtils.areEqual(runtime.rememberedValue(), rowKeyHash)) {
                w0.ComposeHelpers.updateKeyHash(rowKeyHash, runtime, rowKeyHash, setKeyHash);
            }
            w0.ComposeHelpers.materialize(0, rowContent, new k1.NodeUpdater(runtime), runtime, 2058660585);
            // With weights 1 and 3 and no unweighted children, the icon box gets a quarter of the
            // row's width and the label three quarters. For example, on a 400-pixel row that is
            // 100 and 300.
            w1.UiModifier iconModifier = app.layout.placement.RowWeights.weight(modifier, 1.0F);
            // Box layout node holding the icon
            runtime.startReplaceableGroup(733328855);
            p2.LayoutPolicy boxPolicy = app.layout.placement.BoxPolicies.boxMeasurePolicy(w1.Alignments.TOP_START, false, runtime);
            runtime.startReplaceableGroup(-1323940314);
            int boxKeyHash = runtime.compoundKeyHash;
            k1.LocalValues boxLocals = runtime.currentLocals();
            s1.ComposableBlock boxContent = androidx.compose.ui.layout.a_2.i(iconModifier);
            if (!validApplier) {
                app.util.common.ComposeErrors.invalidApplier();
                throw null;
            }
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(factory);
            } else {
                runtime.useNode();
            }
            app.util.common.CommonUtils.setNodeValue(runtime, boxPolicy, setMeasurePolicy);
            app.util.common.CommonUtils.setNodeValue(runtime, boxLocals, setLocals);
            if (runtime.inserting || !jc.LangUtils.areEqual(runtime.rememberedValue(), boxKeyHash)) {
                w0.ComposeHelpers.updateKeyHash(boxKeyHash, runtime, boxKeyHash, setKeyHash);
            }
            w0.ComposeHelpers.materialize(0, boxContent, new k1.NodeUpdater(runtime), runtime, 2058660585);
            app.viewmodel.Icons.icon(app.util.common.PainterResources.painterResource(iconRes, runtime), "", null, c2.Colors.UNSPECIFIED,
                    runtime, 3128, 4);
            // Closes the Box's groups and its node before the label is emitted as the Row's next
            // child.
            w0.ComposeHelpers.endGroups(runtime, false, true, false, false);
            // The label comes from the given string resource and is checked as non-null before
            // use.
            String text = getString(textRes);
            jc.LangUtils.checkNotNullExpressionValue(text, "getString(...)");
            // The label starts from the fill-width modifier and then takes weight 3 within the
            // row.
            w1.UiModifier textModifier = app.layout.placement.RowWeights.weight(fillWidth, 3.0F);
            long fontSize = app.async.Units.sp(14);
            long color = app.util.common.ColorResources.colorResource(2131099718, runtime);
            app.viewmodel.Texts.text(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new app.dispatch2.TextAppearance(color, fontSize, null, 16777212), runtime, 0, 0, 65532);
            runtime.end(false);
            runtime.end(true);
            runtime.end(false);
            runtime.end(false);
            // The restart lambda keeps all four arguments, so a rerun draws the same icon, label
            // and click handler.
            k1.RestartScope scope = runtime.endRestartGroup();
            if (scope != null) {
                scope.block = new LoginMenuItemRecompose(this, iconRes, textRes, onItemClick, changed);
            }
        }

        /**
         * Builds an annotated copy of the agreement string in which each keyword found is
         * underlined and tagged. It then centres that text as clickable text inside a Box.
         */
        public final void AgreementText(k1.ComposerHandle composer, int changed) {
            k1.ComposerRuntime runtime = (k1.ComposerRuntime) composer;
            runtime.startRestartGroup(-253865220);
            String agreement = getString(2131820988);
            jc.LangUtils.checkNotNullExpressionValue(agreement, "getString(...)");
            runtime.startReplaceableGroup(1740977299);
            app.dispatch2.AnnotatedTextBuilder builder = new app.dispatch2.AnnotatedTextBuilder();
            // Keywords are searched in list order, and each search starts where the previous match
            // ended. A keyword that occurs only before that point is not found.
            Iterator iterator = ((Iterable) jc.LangUtils.listOf(new String[]{getString(2131820990), getString(2131820989)})).iterator();
            int position = 0;
            StringBuilder text;
            // Underlines each keyword found in the agreement text and tags it as "KEYWORD"
            while (true) {
                boolean hasNext = iterator.hasNext();
                text = builder.text;
                if (!hasNext) {
                    break;
                }
                String keyword = (String) iterator.next();
                jc.LangUtils.checkNotNull(keyword);
                // A case-sensitive search from the current position. A result of -1 skips the
                // keyword and leaves the position unchanged.
                int index = fi.TextSearch.indexOf(agreement, keyword, position, false, 4);
                // For example, with the text "Read A and B" and the keywords "A" then "B": "Read "
                // is appended, "A" is underlined, and the position becomes 6. Then " and " and an
                // underlined "B" follow, and the position becomes 12.
                if (index >= 0) {
                    String before = agreement.substring(position, index);
                    jc.LangUtils.checkNotNullExpressionValue(before, "substring(...)");
                    text.append(before);
                    app.dispatch2.SpanAppearance linkStyle = new app.dispatch2.SpanAppearance(app.util.common.ColorResources.colorResource(2131099718, runtime),
                            0L, null, null, null, null, null, 0L, null, null, null, 0L, j3.TextDecorations.UNDERLINE, null,
                            61438);
                    // The underline range starts at the current text length. Its end is fixed when
                    // the range is popped.
                    app.dispatch2.MutableRange styleRange = new app.dispatch2.MutableRange(linkStyle, text.length(), 0, null, 12);
                    ArrayList styleStack = builder.styleStack;
                    styleStack.add(styleRange);
                    builder.spanStyles.add(styleRange);
                    // The stack index is saved so the finally block closes the underline range
                    // even if appending the keyword throws.
                    int styleIndex = styleStack.size() - 1;
                    try {
                        // The annotation range uses the keyword itself as the value under the tag
                        // KEYWORD and starts at the same offset as the underline.
                        app.dispatch2.MutableRange keywordRange = new app.dispatch2.MutableRange(keyword, text.length(), 0, "KEYWORD", 4);
                        styleStack.add(keywordRange);
                        builder.annotations.add(keywordRange);
                        styleStack.size();
                        text.append(keyword);
                        // Closes the annotation right after the keyword, so both ranges cover
                        // exactly the keyword's characters.
                        builder.pop();
                    } finally {
                        builder.popTo(styleIndex);
                    }
                    // Moves the search start past the matched keyword, so the next search and the
                    // text appended after the loop begin there.
                    position = keyword.length() + index;
                }
            }
            // The tail after the last matched keyword is appended once. If no keyword matched,
            // this is the whole string.
            String rest = agreement.substring(position);
            jc.LangUtils.checkNotNullExpressionValue(rest, "substring(...)");
            text.append(rest);
            // The annotated text is built only after every piece has been appended.
            app.dispatch2.AnnotatedText annotated = builder.build();
            // Closes the replaceable group opened before the builder was created. The annotated
            // text is rebuilt on every run of this method.
            runtime.end(false);
            // Fill-width modifier with padding values 10 and 20. The Box centres its content
            // within it.
            w1.UiModifier padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a, 10, 20);
            w1.BoxAlignment alignment = w1.Alignments.CENTER;
            // Box layout node holding the clickable text
            runtime.startReplaceableGroup(733328855);
            p2.LayoutPolicy policy = app.layout.placement.BoxPolicies.boxMeasurePolicy(alignment, false, runtime);
            runtime.startReplaceableGroup(-1323940314);
            int keyHash = runtime.compoundKeyHash;
            k1.LocalValues locals = runtime.currentLocals();
            r2.UiNode.Companion.getClass();
            r2.NodeFactory factory = r2.UiNodeOps.CONSTRUCTOR;
            s1.ComposableBlock content = androidx.compose.ui.layout.a_2.i(padded);
            if (!(runtime.applier instanceof k1.NodeApplier)) {
                app.util.common.ComposeErrors.invalidApplier();
                throw null;
            }
            runtime.startReusableNode();
            if (runtime.inserting) {
                runtime.createNode(factory);
            } else {
                runtime.useNode();
            }
            app.util.common.CommonUtils.setNodeValue(runtime, policy, r2.UiNodeOps.SET_MEASURE_POLICY);
            app.util.common.CommonUtils.setNodeValue(runtime, locals, r2.UiNodeOps.SET_LOCALS);
            r2.NodeSetter setKeyHash = r2.UiNodeOps.SET_KEY_HASH;
            if (runtime.inserting || !jc.LangUtils.areEqual(runtime.rememberedValue(), keyHash)) {
                w0.ComposeHelpers.updateKeyHash(keyHash, runtime, keyHash, setKeyHash);
            }
            // The modifier content is invoked directly here, and group 2058660585 is opened
            // explicitly, where the other layouts do both through materialize.
            content.invoke(new k1.NodeUpdater(runtime), runtime, 0);
            runtime.startReplaceableGroup(2058660585);
            // The text is drawn at 12sp, and the click handler is given the same annotated text
            // that is displayed along with this fragment.
            app.util.common.ClickableTexts.clickableText(annotated, null, new app.dispatch2.TextAppearance(
                    app.util.common.ColorResources.colorResource(2131099705, runtime), app.async.Units.sp(12), null, 16777212), false, 0, 0,
                    null, new x0.TextClickLambda(annotated, 29, this), runtime, 0, 122);
            runtime.end(false);
            runtime.end(true);
            runtime.end(false);
            runtime.end(false);
            // Stores LoginRecompose with selector 1 when a restart scope exists.
            k1.RestartScope scope = runtime.endRestartGroup();
            if (scope != null) {
                scope.block = new LoginRecompose(this, changed, 1);
            }
        }
    }
}
