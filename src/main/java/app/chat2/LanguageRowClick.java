package app.chat2;

import java.util.Locale;

/**
 * Click of one row of the language list: hands the row's locale to the callback when its language
 * differs from the current one.
 */
public final class LanguageRowClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Locale current;
    public final LanguageOption option;
    public final kotlin.jvm.functions.Function1 callback;

    public LanguageRowClick(Locale current, LanguageOption option, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.current = current;
        this.option = option;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(current.getLanguage(), option.locale.getLanguage())) {
            callback.invoke(option.locale);
        }
        return kotlin.Unit.INSTANCE;
    }
}
