/*
 * Compose content function with two bodies that takes a Composer and a changed-flags int; in
 * either mode, invoke unboxes the int and hands both to render. The two constructors fill the
 * shared fields in different roles. Mode 0 keeps two Function0 callbacks in payload and content,
 * while mode 1 keeps a LanguageOption array and a Function1 there. render casts those fields
 * according to mode, so each field's type must match the constructor that set it.
 */
package app.chat2;

import java.util.Locale;

/**
 * One class with two bodies picked by mode. Mode 0 draws the restart-notice card. Mode 1 delegates
 * to showLanguageList.
 */
public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final /* synthetic */ int mode;
    public final /* synthetic */ Locale locale;
    public final /* synthetic */ LanguagePickerFragment owner;
    /**
     * Typed Object because what it holds depends on mode: a Function0 in mode 0 and a
     * LanguageOption array in mode 1.
     */
    public final /* synthetic */ Object payload;
    public final /* synthetic */ int changed;
    public final /* synthetic */ kotlin.Function content;

    /**
     * onDismiss goes to payload and onConfirm to content, and render later passes them to
     * RestartNoticeCardContent in that order.
     */
    public ComposeContentLambda(Locale locale, LanguagePickerFragment languageController, kotlin.jvm.functions.Function0 onDismiss, int i, kotlin.jvm.functions.Function0 onConfirm) {
        super(2);
        this.mode = 0;
        this.locale = locale;
        this.owner = languageController;
        this.payload = onDismiss;
        this.changed = i;
        this.content = onConfirm;
    }

    public ComposeContentLambda(LanguagePickerFragment languageController, LanguageOption[] options, Locale locale, kotlin.jvm.functions.Function1 onSelect, int i) {
        super(2);
        this.mode = 1;
        this.owner = languageController;
        this.payload = options;
        this.locale = locale;
        this.content = onSelect;
        this.changed = i;
    }

    public final void render(androidx.compose.runtime.Composer m_2Var, int intValue) {
        switch (this.mode) {
            case 0:
                // Drawing is skipped only when the flags masked with 11 equal 2 and the composer
                // reports skipping; otherwise control falls through into the block below.
                if ((intValue & 11) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) m_2Var;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
            {
                long j = app.compose.ComposeBridge.COLOR_WHITE;
                // Card colours: the container is j, the other three follow CardDefaults.
                androidx.compose.material3.CardColors h_2Var = app.compose.ComposeBridge.cardColors(j, m_2Var, 0);
                androidx.compose.ui.Modifier sizeModifier = app.compose.ComposeBridge.defaultMinSize(androidx.compose.ui.Modifier.Companion, Float.NaN, Float.NaN);
                float padding = 16;
                // The Card gets the padded modifier with values 16, 20, 16 and 40, a rounded shape
                // of 17, the white colours, and a composable lambda wrapping a
                // RestartNoticeCardContent built from the stored fields.
                androidx.compose.material3.CardKt.Card(app.compose.ComposeBridge.padding(sizeModifier, padding, 20, padding, 40, 0), app.compose.ComposeBridge.roundedCorner(17), h_2Var, null, null,
                        (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(m_2Var, -1572988478, true, new RestartNoticeCardContent(this.locale, this.owner, (kotlin.jvm.functions.Function0) this.payload, this.changed, (kotlin.jvm.functions.Function0) this.content)),
                        m_2Var, 196614, 24);
                return;
            }
            // Any mode other than 0 lands here, and nothing is drawn in this class because
            // showLanguageList renders the list.
            default:
                // Bit 0 of changed is forced on before it is handed to showLanguageList.
                this.owner.showLanguageList((LanguageOption[]) this.payload, this.locale, (kotlin.jvm.functions.Function1) this.content, m_2Var, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
