/*
 * No-argument function attached to a terms link. Each call builds a Bundle with a toolbar title
 * and a web address taken from string resources, then opens it in a new web fragment through
 * TermsFragment.openWebFragment. Type 0 uses the user agreement strings, and any other type uses
 * the privacy policy strings.
 */
package app.chat2;

import android.os.Bundle;

import app.settings.LanguageResolver;
import com.mellavo.camerastudy.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebLinkAction extends Lambda implements Function0 {
    public final int $arg$type;
    public final TermsFragment fragment;

    @Override
    public final Object invoke() {
        // Returns Unit.INSTANCE, the value a Kotlin function of type () -> Unit yields.
        openLink();
        return Unit.INSTANCE;
    }

    public WebLinkAction(TermsFragment termsFragment, int i) {
        super(0);
        this.$arg$type = i;
        this.fragment = termsFragment;
    }

    public final void openLink() {
        TermsFragment fragment = this.fragment;
        switch (this.$arg$type) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WEB_TOOL_BAR_TITLE", fragment.getString(R.string.user_agreement));
                // The language check only picks which address is used. The title comes from the
                // same resource either way.
                if (LanguageResolver.isEnglish(fragment.requireActivity())) {
                    bundle.putString("KEY_WEB_URL", fragment.getString(R.string.user_agreement_en_url));
                } else {
                    bundle.putString("KEY_WEB_URL", fragment.getString(R.string.user_agreement_url));
                }
                // A new web fragment is made for each tap, so repeated taps commit separate
                // transactions, each of which hides this fragment.
                TermsFragment.openWebFragment(fragment, FragmentFactory.newInstance(bundle));
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WEB_TOOL_BAR_TITLE", fragment.getString(R.string.privacy_policy));
                if (LanguageResolver.isEnglish(fragment.requireActivity())) {
                    bundle.putString("KEY_WEB_URL", fragment.getString(R.string.privacy_en_url));
                } else {
                    bundle.putString("KEY_WEB_URL", fragment.getString(R.string.privacy_url));
                }
                TermsFragment.openWebFragment(fragment, FragmentFactory.newInstance(bundle));
                return;
            }
        }
    }
}
