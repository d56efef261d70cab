package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Recomposes either the login content (0) or the agreement text of {@link LoginFragment}. */
public final class RetryLoginAction extends Lambda implements Function2 {
    public final int $first;
    public final LoginFragment $loginFragment;
    public final int $$changed;

    public RetryLoginAction(LoginFragment loginFragment, int changed, int first) {
        super(2);
        this.$first = first;
        this.$loginFragment = loginFragment;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        k1.m_2 composer = (k1.m_2) o1;
        switch (this.$first) {
            case 0:
                // The stored change flags are passed with bit 0 set. Any $first other than 0
                // recomposes the agreement text.
                this.$loginFragment.LoginContent(composer, k1.t_2.m(this.$$changed | 1));
                break;
            default:
                this.$loginFragment.AgreementText(composer, k1.t_2.m(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
