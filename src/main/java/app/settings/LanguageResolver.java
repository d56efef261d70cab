/*
 * Resolves the app language from a value saved in the activity's private preferences, falling back
 * to the device locale when nothing is saved. getLanguage2 returns the raw language text.
 * getLanguageTag maps the language to one of three labels using the main activity in AppGlobals.
 * isEnglish decides whether the effective language is English.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

public enum LanguageResolver {
    INSTANCE;

    /**
     * Reads key saveLocalLanguage from the activity's private preferences (mode 0). The default is
     * a blank string, which callers treat as no saved choice.
     */
    public static String getSavedLanguage(final Activity activity) {
        return activity.getPreferences(0).getString("saveLocalLanguage", "");
    }
    
    public static String getLanguage2(final Activity activity) {
        final String savedLanguage = getSavedLanguage(activity);
        // A null, empty or whitespace-only saved value falls back to the device's default locale
        // language.
        if (savedLanguage == null || kotlin.text.StringsKt.isBlank((CharSequence)savedLanguage)) {
            final String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
            return language;
        }
        return savedLanguage;
    }

    /**
     * Returns a label such as chinese or english, not a locale code.
     */
    public static String currentLanguage() {
        return getLanguageTag();
    }

    public static String getLanguageTag() {
        // Throws, naming contextForActivity, if the main activity reference has not been set.
        final Activity contextForActivity = com.bumptech.glide.AppGlobals.mainActivity;
        if (contextForActivity != null) {
            final String savedLanguage = contextForActivity.getPreferences(0).getString("saveLocalLanguage", "");
            String s;
            if (savedLanguage == null || kotlin.text.StringsKt.isBlank((CharSequence) savedLanguage)) {
                s = Locale.getDefault().getLanguage();
            } else {
                s = savedLanguage;
            }
            // The fallback label. It stays chinese when s is null or no case below matches both
            // its hash and its equality check.
            String str = "chinese";
            if (s != null) {
                switch (s.hashCode()) {
                    case 3886: {
                        s.equals("");
                        break;
                    }
                    case 3241: {
                        if (s.equals("")) {
                            str = "english";
                        }
                        break;
                    }
                    case 115814402: {
                        if (s.equals("")) {
                            str = "traditional_chinese";
                        }
                        break;
                    }
                }
            }
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contextForActivity");
        throw null;
    }

    /**
     * True when nothing is saved and the device default is English. Otherwise the saved code's
     * language is compared with English, so a saved en gives true and fr gives false.
     */
    public static boolean isEnglish(final FragmentActivity activity) {
        final String savedLanguage = getSavedLanguage(activity);
        final String englishLanguage = Locale.ENGLISH.getLanguage();
        if (savedLanguage != null && !kotlin.text.StringsKt.isBlank((CharSequence)savedLanguage)
                || !Intrinsics.areEqual(Locale.getDefault().getLanguage(), englishLanguage)) {
            return Intrinsics.areEqual(new Locale(savedLanguage).getLanguage(), englishLanguage);
        }
        return true;
    }
}
