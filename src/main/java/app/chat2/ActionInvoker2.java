/*
 * Runs one of two actions on a BaseBindingFragment, chosen by the value fixed at construction, and
 * returns Unit.
 */
package app.chat2;

import app.logon.BaseBindingFragment;

public final class ActionInvoker2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int value;
    public final /* synthetic */ BaseBindingFragment this$0;

    public ActionInvoker2(BaseBindingFragment historyFragment, int i) {
        super(0);
        this.value = i;
        this.this$0 = historyFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BaseBindingFragment baseBindingFragment = this.this$0;
        // Both outer branches repeat the same inner switch, so only value decides the outcome: 0
        // shows the user agreement, and any other value, such as 1 or -1, shows the privacy
        // policy.
        switch (this.value) {
            case 0:
                switch (this.value) {
                    case 0:
                        baseBindingFragment.showUserAgreement();
                        return unit;
                    default:
                        baseBindingFragment.showPrivacyPolicy();
                        return unit;
                }
            default:
                switch (this.value) {
                    case 0:
                        baseBindingFragment.showUserAgreement();
                        return unit;
                    default:
                        baseBindingFragment.showPrivacyPolicy();
                        return unit;
                }
        }
    }
}
