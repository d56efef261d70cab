package app.chat2;

import app.chat.AppDataManager;
import app.chat.LearnCacheWriter;

public final class ViewModelFactoryLambda extends xh.j_2 implements wh.a_2 {
    public final int kind;
    public final OnboardingFragment owner;

    public ViewModelFactoryLambda(OnboardingFragment onboardingFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = onboardingFragment;
    }

    @Override
    public final Object c() {
        int i = this.kind;
        OnboardingFragment onboardingFragment = owner;
        switch (i) {
            case 0:
                return new LearnCacheWriter(onboardingFragment.V());
            default:
                return new AppDataManager(onboardingFragment.V());
        }
    }
}
