package app.chat2;

import app.databinding.OnboardingBinding;

/**
 * Posted by setupTabs once the page transformers are set (kind 17): applies them to the pages
 * already laid out, so the unselected page is scaled from the start.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final OnboardingFragment fragment;

    public DeferredAction(int kind, OnboardingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.binding == null) {
            return;
        }
        ((OnboardingBinding) this.fragment.binding).viewPager.requestTransform();
    }
}
