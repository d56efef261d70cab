package app.chat2;

import android.os.Bundle;

import app.ui.ConversationListAdapter;

/**
 * Opens a page for the terms screen: type 0 opens the user agreement and any other type opens the
 * privacy policy.
 */
public final class WebLinkAction extends xh.j_2 implements wh.a_2 {
    public final int $arg$type;
    public final TermsFragment fragment;

    @Override
    public final Object c() {
        openLink();
        return kh.o_2.a;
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
                // Uses the same string resource as the linked words in TermsFragment, so the
                // toolbar title matches the text that was tapped.
                bundle.putString("KEY_WEB_TOOL_BAR_TITLE", fragment.u(2131820998));
                if (ConversationListAdapter.isEnglish(fragment.T())) {
                    // This page is used only when isEnglish returns true; otherwise the other page
                    // loads.
                    bundle.putString("KEY_WEB_URL", "https://www.vendor-site.example/app/user-en.html");
                } else {
                    bundle.putString("KEY_WEB_URL", "https://www.vendor-site.example/app/user.html");
                }
                TermsFragment.openWebFragment(fragment, WebFragmentFactory.newInstance(bundle));
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                // Paired with the privacy link text in TermsFragment in the same way.
                bundle.putString("KEY_WEB_TOOL_BAR_TITLE", fragment.u(2131820996));
                if (ConversationListAdapter.isEnglish(fragment.T())) {
                    bundle.putString("KEY_WEB_URL", "https://www.vendor-site.example/app/privacy-en.html");
                } else {
                    bundle.putString("KEY_WEB_URL", "https://www.vendor-site.example/app/privacy.html");
                }
                TermsFragment.openWebFragment(fragment, WebFragmentFactory.newInstance(bundle));
                return;
            }
        }
    }
}
