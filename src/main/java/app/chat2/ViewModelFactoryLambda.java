/*
 * Produces one of two objects for OnboardingFragment on demand: kind 0 gives a LearnCacheWriter,
 * any other kind an AppDataManager, each built from the fragment's context.
 */
package app.chat2;

import app.chat.AppDataManager;
import app.chat.LearnCacheWriter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int kind;
    public final OnboardingFragment owner;

    public ViewModelFactoryLambda(OnboardingFragment onboardingFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = onboardingFragment;
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached when this runs.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        OnboardingFragment onboardingFragment = owner;
        switch (i) {
            case 0:
                return new LearnCacheWriter(onboardingFragment.requireContext());
            default:
                return new AppDataManager(onboardingFragment.requireContext());
        }
    }
}
