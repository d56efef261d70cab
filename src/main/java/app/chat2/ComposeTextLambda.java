/*
 * Compose content lambda of arity two that a ChatViewModel hands out: kind 0 draws the login
 * method prompt as 14 sp text in the text_hint color, and every other kind draws owner.Content.
 * invoke unboxes the composer and the change flags and sends both kinds into render, so render
 * holds all the behavior.
 */
package app.chat2;

import com.mellavo.camerastudy.R;

public final class ComposeTextLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in render: 0 gives the prompt text, and any other value gives the owner's
     * content.
     */
    public final int kind;
    public final ChatViewModel owner;

    public ComposeTextLambda(ChatViewModel owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        int kind = this.kind;
        ChatViewModel owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // When the change flags masked by 0xb equal 2 and the composer reports it is
                    // skipping, the whole group is skipped and nothing is re-emitted on that
                    // recomposition. Otherwise the text is drawn again.
                    if ((changed & 0xb) == 2) {
                        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    String text;
                    // checkNotNullExpressionValue throws if getString yields null, so a null never
                    // reaches the text call.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text = owner.getString(R.string.login_choose_method), "getString(...)");
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                    long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_hint, composer, 0);
                    // Only the text and a style built from the resolved color and size are real
                    // inputs. The other positional arguments are left as nulls, zeros and false.
                    app.compose.ComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            app.compose.ComposeBridge.textStyle(color, fontSize, null, 16777212), composer, 0, 0, 65534);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // A fixed 8 is passed as Content's change flags instead of forwarding changed.
                owner.Content(composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
