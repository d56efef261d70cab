// Holds LanguagePickerFragment's compiled Compose output that can't compile: showImageConfirmDialog() and showLanguageList() as R8 left them (Dialog and Column/Row node emission, remember, clickable, Text and Icon calls) under obfuscated Compose and Kotlin names; these internals have no public API to point at.
package app.chat2;

import app.databinding.FragmentLanguagePickerBinding;
import app.logon.ToolbarFragment;
import com.mellavo.camerastudy.R;
import java.util.Locale;

/**
 * LanguagePickerFragment's composable methods showImageConfirmDialog() and showLanguageList(), moved here unchanged.
 * Not built (listed in build/excluded.txt).
 */
final class LanguagePickerFragmentLibraryParts {
    /**
     * Private, so the holder is never instantiated; it only nests the fragment class below.
     */
    private LanguagePickerFragmentLibraryParts() {
    }

    /**
     * Fragment class with two composable methods that take the composer and a changed mask as
     * their last two arguments. showImageConfirmDialog draws the confirmation dialog from a
     * dismiss callback, a confirm callback and the chosen locale. showLanguageList draws one
     * clickable row per LanguageOption, with a check icon on the row that matches the given
     * locale.
     */
    static final class LanguagePickerFragment extends ToolbarFragment<FragmentLanguagePickerBinding> {
        public final void showImageConfirmDialog(
                final wh.a_2 onDismissRequest,
                final wh.a_2 onConfirmation,
                final f2.b_2 painter,
                final String imageDescription,
                final Locale chooseOneCache,
                k1.m_2 composer,
                final int changed
        ) {
            // painter and imageDescription are used in this method only in these checks and in the
            // object stored at the end, not in the dialog content built below.
            jc.d_2.u(onDismissRequest, "onDismissRequest");
            jc.d_2.u(onConfirmation, "onConfirmation");
            jc.d_2.u(painter, "painter");
            jc.d_2.u(imageDescription, "imageDescription");
            jc.d_2.u(chooseOneCache, "chooseOneCache");
            k1.s_2 composerImpl = (k1.s_2) composer;
            composerImpl.T(222904953);
            // Remembers the dismiss callback wrapper, recreated only when onDismissRequest changes
            composerImpl.S(1157296644);
            boolean dismissChanged = composerImpl.g(onDismissRequest);
            Object dismissAction = composerImpl.I();
            // Besides a changed onDismissRequest, a new x0.s0_2 is also made when the value read
            // by I() is k1.l_2.a. Otherwise the stored wrapper is reused and nothing is written
            // back through d0.
            if (dismissChanged || dismissAction == k1.l_2.a) {
                dismissAction = new x0.s0_2(10, onDismissRequest);
                composerImpl.d0(dismissAction);
            }
            composerImpl.s(false);
            // The content passed here is a LanguagePickerLambda carrying the chosen locale, this
            // fragment, both callbacks and changed. Confirming is handled only inside that
            // content, not by the wrapper passed first.
            a8.a_2.a((wh.a_2) dismissAction,
                    null, z.d_2.c(composerImpl, 1794304208,
                            new LanguagePickerLambda(chooseOneCache, this, onDismissRequest,
                                    changed, onConfirmation)),
                    composerImpl, 384, 2);
            k1.w1_2 scope = composerImpl.u();
            // The s1.b_2 is stored only when u() returns a scope. It holds all six inputs, changed
            // and the constant 1, so the same call can be made again with identical arguments.
            if (scope != null) {
                scope.d = new s1.b_2(this, onDismissRequest, onConfirmation,
                        painter, imageDescription, chooseOneCache, changed, 1);
            }
        }

        /**
         * The output is one column with one row per entry of languageList, in array order. An
         * empty array leaves the column without rows. Each row holds the option's displayName, a
         * click action and, for the current language only, the check icon.
         */
        public final void showLanguageList(
                final LanguageOption[] languageList,
                final Locale locale,
                final wh.c_2 itemCallback,
                k1.m_2 composer, final int changed) {
            jc.d_2.u(languageList, "languageList");
            jc.d_2.u(locale, "chooseOne");
            jc.d_2.u(itemCallback, "onclickCallback");
            k1.s_2 composerImpl = (k1.s_2) composer;
            composerImpl.T(-1166529660);
            // Column holding one row per language
            composerImpl.S(-483455358);
            w1.l_2 modifier = w1.l_2.b;
            p2.i0_2 columnPolicy = a1.o_2.a(
                    a1.f_2.b, w1.a_2.e, composerImpl);
            composerImpl.S(-1323940314);
            int columnHash = composerImpl.P;
            k1.s1_2 columnLocals = composerImpl.p();
            s1.c_2 columnContent = androidx.compose.ui.layout.a_2.i(modifier);
            // When composerImpl.a is not a k1.d_2, a8.e_2.t() runs and then "throw null" raises a
            // NullPointerException, so the column is never emitted. The same guard is repeated for
            // each row.
            if (!(composerImpl.a instanceof k1.d_2)) {
                a8.e_2.t();
                throw null;
            }
            composerImpl.U();
            // Uses o(r2.k_2.b) when composerImpl.O is set and g0() otherwise. Both are followed by
            // the same M calls that store the policy and the locals.
            if (composerImpl.O) {
                composerImpl.o(r2.k_2.b);
            } else {
                composerImpl.g0();
            }
            a8.c_2.M(composerImpl, columnPolicy, r2.k_2.e);
            a8.c_2.M(composerImpl, columnLocals, r2.k_2.d);
            r2.i_2 setHash = r2.k_2.f;
            // The hash is written through w0.k_2.j when O is set or when jc.d_2.g rejects the pair
            // of I() and columnHash.
            if (composerImpl.O || !jc.d_2.g(composerImpl.I(), columnHash)) {
                w0.k_2.j(columnHash, composerImpl, columnHash, setHash);
            }
            w0.k_2.k(0, columnContent, new k1.k2_2(composerImpl), composerImpl, 2058660585);
            composerImpl.S(-1537649027);

            // Each row repeats the column's opening sequence, with its own hash and a row policy
            // built from a1.f_2.a and w1.a_2.d.
            for (LanguageOption languageInfo : languageList) {
                w1.o_2 rowModifier = androidx.compose.foundation.layout.b_2.b(40)
                        .d(androidx.compose.foundation.layout.b_2.a);
                w1.f_2 verticalAlignment = w1.a_2.d;
                composerImpl.S(693286680);
                p2.i0_2 rowPolicy = a1.j0_2.a(
                        a1.f_2.a, verticalAlignment, composerImpl);
                composerImpl.S(-1323940314);
                int rowHash = composerImpl.P;
                k1.s1_2 rowLocals = composerImpl.p();
                s1.c_2 rowContent = androidx.compose.ui.layout.a_2.i(rowModifier);
                if (!(composerImpl.a instanceof k1.d_2)) {
                    a8.e_2.t();
                    throw null;
                }
                composerImpl.U();
                if (composerImpl.O) {
                    composerImpl.o(r2.k_2.b);
                } else {
                    composerImpl.g0();
                }
                a8.c_2.M(composerImpl, rowPolicy, r2.k_2.e);
                a8.c_2.M(composerImpl, rowLocals, r2.k_2.d);
                r2.i_2 rowSetHash = r2.k_2.f;
                if (composerImpl.O || !jc.d_2.g(composerImpl.I(), rowHash)) {
                    w0.k_2.j(rowHash, composerImpl, rowHash, rowSetHash);
                }
                w0.k_2.k(0, rowContent, new k1.k2_2(composerImpl), composerImpl, 2058660585);
                String languageName = languageInfo.displayName;
                composerImpl.S(-1402104155);
                // weightModifier is built from the bare modifier, not from rowModifier, which was
                // passed to the row's layout instead.
                w1.o_2 weightModifier = a1.k0_2.a(
                        modifier, 1.0f);
                composerImpl.S(-492369756);
                Object interactionSource = composerImpl.I();
                // One z0.m_2 per row is created only when I() returns k1.l_2.a. Later passes reuse
                // the stored instance.
                if (interactionSource == k1.l_2.a) {
                    interactionSource = new z0.m_2();
                    composerImpl.d0(interactionSource);
                }
                composerImpl.s(false);
                // The b1.m_2 click action receives the current locale, this row's option and
                // itemCallback, so the row itself decides nothing about the selection.
                w1.o_2 clickableModifier = androidx.compose.foundation.a_2.d(
                        weightModifier,
                        (z0.m_2) interactionSource, null, false,
                        new b1.m_2(locale, languageInfo, itemCallback, 3), 28
                );
                composerImpl.s(false);
                i1.c1_2.a(languageName, clickableModifier, 0L,
                        0L, null, null, null, 0L,
                        null, null,
                        0L, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 131068);
                // Check icon next to the currently selected language
                composerImpl.S(1260454652);
                // Only getLanguage() codes are compared, not country or variant. Example:
                // Locale("zh") yields "zh" while Locale("zh-hk") yields "zh-hk", so with the
                // current locale "zh" only the row built from Locale("zh") gets the icon.
                if (jc.d_2.g(locale.getLanguage(),
                        languageInfo.locale.getLanguage())) {
                    i1.r_2.a(
                            a8.d_2.t(R.drawable.check_icon, composerImpl),
                            null, null, 0L, composerImpl, 56, 12
                    );
                }
                // Closes the row with the same call and flags as the column at the end, paired
                // with the S calls made when the row was opened.
                w0.k_2.o(
                        composerImpl,
                        false, false, true, false);
                composerImpl.s(false);
            }
            w0.k_2.o(composerImpl, false, false, true, false);
            composerImpl.s(false);
            k1.w1_2 scope = composerImpl.u();
            if (scope != null) {
                // Unlike the dialog, the stored object here is a LanguagePickerLambda holding the
                // list, locale, callback and changed.
                scope.d = new LanguagePickerLambda(this, languageList, locale, itemCallback, changed);
            }
        }
    }
}
