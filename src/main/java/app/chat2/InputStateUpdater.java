/*
 * One-argument callback that writes into two Compose states, with switching_field choosing the
 * case. With 0 it expects a Locale, stores it in inputState and sets flagState to true. With any
 * other value it expects a String, stores it, and puts in flagState the result of matching it
 * against an email-shaped pattern.
 */
package app.chat2;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.text.RegexUtils;

public final class InputStateUpdater extends Lambda implements Function1 {

    public final int switching_field;
    public final androidx.compose.runtime.MutableState inputState;
    public final androidx.compose.runtime.MutableState flagState;


    public InputStateUpdater(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        super(1);
        this.switching_field = i;
        this.inputState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                Locale locale = (Locale) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "it");
                this.inputState.setValue(locale);
                this.flagState.setValue(Boolean.TRUE);
                return unit;
            default:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                int i = ChatViewModel.INITIAL_STATE;
                this.inputState.setValue(str);
                this.flagState.setValue(RegexUtils.matches(str, "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"));
                return unit;
        }
    }
}
