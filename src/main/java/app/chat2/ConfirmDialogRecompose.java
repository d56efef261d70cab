/*
 * The lambda stores one showImageConfirmDialog call so the Compose runtime can re-run it when that
 * call's scope is invalidated. It is a two-argument function: the runtime supplies the Composer,
 * and every other argument comes from the stored fields.
 */
package app.chat2;

import java.util.Locale;

/** Recomposes {@link LanguagePickerFragment#showImageConfirmDialog} with the same arguments. */
public final class ConfirmDialogRecompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final LanguagePickerFragment owner;
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final kotlin.jvm.functions.Function0 onConfirmation;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final String imageDescription;
    public final Locale chooseOneCache;
    /**
     * The changed flags of the stored call are passed back on every re-run.
     */
    public final int changed;

    public ConfirmDialogRecompose(LanguagePickerFragment owner, kotlin.jvm.functions.Function0 onDismissRequest,
            kotlin.jvm.functions.Function0 onConfirmation, androidx.compose.ui.graphics.painter.Painter painter,
            String imageDescription, Locale chooseOneCache, int changed) {
        // Arity 2 matches the composer and flags that the runtime passes in.
        super(2);
        this.owner = owner;
        this.onDismissRequest = onDismissRequest;
        this.onConfirmation = onConfirmation;
        this.painter = painter;
        this.imageDescription = imageDescription;
        this.chooseOneCache = chooseOneCache;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored flags are used with the lowest bit set; the changedArg the runtime supplies
        // is ignored.
        owner.showImageConfirmDialog(onDismissRequest, onConfirmation, painter, imageDescription, chooseOneCache,
                (androidx.compose.runtime.Composer) composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
