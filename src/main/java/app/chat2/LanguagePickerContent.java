package app.chat2;

/** Compose content (composer, changed) of {@link LanguagePickerFragment}: draws {@code LanguagePickerScreen}. */
public final class LanguagePickerContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final LanguagePickerFragment owner;

    public LanguagePickerContent(LanguagePickerFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // Skipped when no input changed and the composer may skip.
        if ((((Number) changed).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            LanguagePickerScreenKt.LanguagePickerScreen(owner, composerImpl, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
