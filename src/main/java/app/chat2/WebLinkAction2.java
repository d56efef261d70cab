/*
 * Runs one of two legal-page actions for a BaseLegalFragment. Action 0 opens a WebFragment with a
 * title and a language-dependent URL, and any other action calls showPrivacyPolicy. invoke runs
 * the same perform for every action and returns Unit.
 */
package app.chat2;

import android.os.Bundle;

import app.settings.LanguageResolver;
import com.mellavo.camerastudy.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebLinkAction2 extends Lambda implements Function0 {
    public final int action;
    public final BaseLegalFragment fragment;

    public WebLinkAction2(BaseLegalFragment fragment, int action) {
        super(0);
        this.action = action;
        this.fragment = fragment;
    }

    public final void perform() {
        int action = this.action;
        BaseLegalFragment baseLegalFragment = this.fragment;
        switch (action) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WEB_TOOL_BAR_TITLE", baseLegalFragment.getString(R.string.vip_agreement_title));
                // English gets user_agreement_en_url and every other language gets vip_terms_url,
                // while the title string is the same for both.
                if (LanguageResolver.isEnglish(baseLegalFragment.requireActivity())) {
                    bundle.putString("KEY_WEB_URL", baseLegalFragment.getString(R.string.user_agreement_en_url));
                } else {
                    bundle.putString("KEY_WEB_URL", baseLegalFragment.getString(R.string.vip_terms_url));
                }
                WebFragment webFragment = new WebFragment();
                // Arguments are set before the transaction, so they are present when the
                // WebFragment is created.
                webFragment.setArguments(bundle);
                baseLegalFragment.replaceFragment(webFragment, "TAG_FRAGMENT_WEBVIEW", null);
                return;
            }
            default:
                // Handles action 1 and every other nonzero value alike.
                baseLegalFragment.showPrivacyPolicy();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
