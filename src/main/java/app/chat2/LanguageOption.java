package app.chat2;

import java.util.Locale;

/** One selectable language of the language list: the name shown and its locale. */
public final class LanguageOption {
    public final String displayName;
    public final Locale locale;

    public LanguageOption(String displayName, Locale locale) {
        this.displayName = displayName;
        this.locale = locale;
    }
}
