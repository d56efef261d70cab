/*
 * Compose restart lambda shared by two composables of the login fragment. Each invoke call redraws
 * the chosen one with the saved change flags and returns Unit.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Recomposes either the login content (0) or the agreement text of {@link LoginFragment2}. */
public final class RetryLoginAction extends Lambda implements Function2 {
    public final int $first;
    public final LoginFragment2 $loginFragment;
    public final int $$changed;

    /**
     * The constructor takes the change flags before the selector, unlike the field order.
     */
    public RetryLoginAction(LoginFragment2 loginFragment, int changed, int first) {
        super(2);
        this.$first = first;
        this.$loginFragment = loginFragment;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only 0 selects LoginContent; every other value, not just 1, selects AgreementText.
        switch (this.$first) {
            case 0:
                this.$loginFragment.LoginContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                this.$loginFragment.AgreementText(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
