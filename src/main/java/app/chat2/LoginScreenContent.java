/*
 * Runs as ComposeView content; each call either skips the group or draws LoginContent.
 */
package app.chat2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Compose content of {@link LoginFragment2}'s ComposeView: draws LoginContent unless the group can be skipped. */
public final class LoginScreenContent extends Lambda implements Function2 {
    public final LoginFragment2 fragment;

    public LoginScreenContent(LoginFragment2 fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // Skipping needs bit 1 set and bits 0 and 3 clear, so changed 2 passes and 3 fails, plus a
        // composer that allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The incoming flags are not forwarded; LoginContent always gets 8.
        this.fragment.LoginContent(composer, 8);
        return Unit.INSTANCE;
    }
}
