/*
 * Hosts a ProgressWebView and loads a page described by the fragment arguments. onViewCreated
 * reads the title and URL and enables JavaScript and DOM storage with caching off. Depending on
 * the arguments, it then either hides the toolbar and exposes a JsBridge named Android carrying
 * the account and token, or installs a padding insets listener. onDestroy stops and frees the
 * view. createBinding throws, naming the missing id, unless both required views exist.
 */
package app.chat2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mellavo.camerastudy.R;
import com.mellavo.camerastudy.ui.widget.ProgressWebView;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

import app.logon.ToolbarFragment;
import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import app.databinding.WebBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class WebFragment extends ToolbarFragment<WebBinding> {

    /**
     * Kept outside the binding so onDestroy can still reach the view. It is set in onViewCreated
     * and cleared on destroy.
     */
    public ProgressWebView webView;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Intrinsics.checkNotNull(binding);
        webView = ((WebBinding) binding).webView;
        Bundle arguments = getArguments();
        // Missing arguments or missing keys leave title and url null. The toolbar then keeps its
        // title and no page is loaded.
        String title = arguments != null ? arguments.getString("KEY_WEB_TOOL_BAR_TITLE") : null;
        String url = arguments != null ? arguments.getString("KEY_WEB_URL") : null;

        if (title != null) {
            Intrinsics.checkNotNull(binding);
            ((WebBinding) binding).toolbar.setToolBarTitle(title);
        }

        Intrinsics.checkNotNull(binding);
        WebSettings settings = ((WebBinding) binding).webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        // JavaScript is enabled before any interface is added and before loadUrl, so the page's
        // scripts can run on the first load.
        settings.setJavaScriptEnabled(true);

        if (arguments != null) {
            // Only the exact value Android exposes the bridge. Any other value for this key does
            // nothing more and does not install the insets listener either.
            if (requireArguments().containsKey("KEY_WEB_NEED_INTERFACE")) {
                if (Intrinsics.areEqual("Android", requireArguments().getString("KEY_WEB_NEED_INTERFACE", ""))) {
                    Intrinsics.checkNotNull(binding);
                    ((WebBinding) binding).toolbar.setVisibility(View.GONE);
                    // Both values default to an empty string when absent, so the bridge is never
                    // given null.
                    String account = requireArguments().getString("KEY_WEB_ACCOUNT", "");
                    String token = requireArguments().getString("KEY_WEB_TOKEN", "");
                    ViewBinding currentBinding = this.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    WebBinding webBinding = (WebBinding) currentBinding;
                    Intrinsics.checkNotNull(account);
                    Intrinsics.checkNotNull(token);
                    JsBridge bridge = new JsBridge(this, account, token);
                    // The interface is added before loadUrl below, so the first page loaded can
                    // see it under the name Android.
                    webBinding.webView.addJavascriptInterface(bridge, "Android");
                }
            } else {
                // Not needing interface: handle window insets
                View rootView = requireView();
                PaddingInsetsListener listener = new PaddingInsetsListener();
                ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
            }
        }
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        if (url != null) {
            Intrinsics.checkNotNull(binding);
            ((WebBinding) binding).webView.loadUrl(url);
        }

    }

    @Override
    public final WebBinding createBinding(ViewGroup container) {
        View root = getLayoutInflater().inflate(R.layout.fragment_web, container, false);
        int id = R.id.progress_bar;
        // The toolbar field is looked up by R.id.progress_bar. id tracks the last lookup so the
        // exception names the view that is missing.
        MellaVoToolBar toolbar = (MellaVoToolBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (toolbar != null) {
            id = R.id.web_view;
            ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(root, R.id.web_view);
            if (webView != null) {
                return new WebBinding((ConstraintLayout) root, toolbar, webView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView btn = webView;
        // Teardown order is stop loading, clear the cache including disk files, then destroy. The
        // field is then nulled so later code here cannot use the destroyed view.
        if (btn != null) {
            btn.stopLoading();
            btn.clearCache(true);
            btn.destroy();
        }
        webView = null;
    }

    public static final int INITIAL_FLAG = 0;


}
