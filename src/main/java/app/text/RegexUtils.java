package app.text;

import java.util.regex.Pattern;

/** Whole-text regular expression checks of input fields. */
public final class RegexUtils {
    private RegexUtils() {
    }

    /** True when the whole text matches the regex; null text never matches. */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }
}
