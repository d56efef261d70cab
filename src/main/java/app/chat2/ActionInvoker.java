/*
 * Compose restart lambda for one login menu item. The constructor captures the fragment, two int
 * arguments, a click callback and the caller's change flags. Each time Compose calls invoke with a
 * Composer, it redraws that item by calling LoginMenuItem again with the same values.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Recomposes a login menu item of {@link LoginFragment2}. */
public final class ActionInvoker extends Lambda implements Function2 {
    public final LoginFragment2 $loginFragment;
    public final int $arg1;
    public final int $arg2;
    public final Function0 $callback;
    public final int $$changed;

    public ActionInvoker(LoginFragment2 loginFragment, int i, int i10, Function0 function0, int i11) {
        super(2);
        this.$loginFragment = loginFragment;
        this.$arg1 = i;
        this.$arg2 = i10;
        this.$callback = function0;
        this.$$changed = i11;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        // The second argument is ignored. The saved flags get their lowest bit set before
        // updateChangedFlags adjusts them for the new call.
        this.$loginFragment.LoginMenuItem(this.$arg1, this.$arg2, this.$callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
