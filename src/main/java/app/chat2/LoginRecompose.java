/*
 * Each call re-runs one of LoginFragment2's composable methods with the Composer it is given and
 * the change flags stored at construction, so one instance can be replayed on every recomposition.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Recomposes a part of {@link LoginFragment2}: mode 0 LoginContent, mode 1 AgreementText. */
public final class LoginRecompose extends Lambda implements Function2 {
    public final LoginFragment2 fragment;
    public final int changed;
    public final int mode;

    public LoginRecompose(LoginFragment2 fragment, int changed, int mode) {
        super(2);
        this.fragment = fragment;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Only the Composer is read; the second argument is ignored because the flags come from
        // the stored field.
        Composer composer = (Composer) o1;
        // The stored change flags are passed on with bit 0 set.
        if (this.mode == 0) {
            this.fragment.LoginContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        } else {
            // Any mode other than 0, not only 1, ends up here.
            this.fragment.AgreementText(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        }
        return Unit.INSTANCE;
    }
}
