// Holds RestartNoticeCardContent's compiled Compose output that can't compile: the Card body lambda as R8 left it (Column/Row node emission, remember, Button and Text calls, Unit) under obfuscated Compose and Kotlin names; these internals have no public API to point at.
package app.chat2;

import java.util.Locale;


/**
 * RestartNoticeCardContent's fields, constructor and Card body, moved here unchanged.
 * Not built (listed in build/excluded.txt).
 */
final class RestartNoticeCardContentLibraryParts {
    private RestartNoticeCardContentLibraryParts() {
    }

    /**
     * Card body of the language-restart notice: a full-width column with a title, a message chosen
     * by locale, and a row of two buttons that call onDismiss and onConfirm.
     */
    static final class RestartNoticeCardContent extends xh.j_2 implements wh.f_2 {
        public final /* synthetic */ Locale $locale;
        public final /* synthetic */ LanguageController $languageViewModel;
        /**
         * Run by the left button; the composer compares it on each pass, so the cached click
         * handler is rebuilt only when it changes.
         */
        public final /* synthetic */ wh.a_2 onDismiss;
        public final /* synthetic */ wh.a_2 onConfirm;

        public RestartNoticeCardContent(Locale locale, LanguageController languageController, wh.a_2 function0, int i, wh.a_2 function02) {
            super(3);
            this.$locale = locale;
            this.$languageViewModel = languageController;
            this.onDismiss = function0;
            this.onConfirm = function02;
        }

        @Override
        public final Object f(Object obj, Object obj2, Object obj3) {
            a1.p_2 columnScope = (a1.p_2) obj;
            k1.m_2 composer = (k1.m_2) obj2;
            int intValue = ((Number) obj3).intValue();
            jc.d_2.u(columnScope, "$this$Card");
            k1.s_2 skippingComposer;
            // The body is skipped only when the flags masked by 81 equal 16 and z() returns true:
            // flags 16 or 18 (18 & 81 = 16) with z() true go to N(), while flags 17 (17 & 81 = 17)
            // run the body.
            if ((intValue & 81) == 16 && (skippingComposer = (k1.s_2) composer).z()) {
                skippingComposer.N();
            } else {
                // The plain modifier b is the start of every modifier built below, so each layout
                // and text carries only its own padding or size.
                w1.l_2 modifier = w1.l_2.b;
                w1.o_2 fillWidthModifier = androidx.compose.foundation.layout.b_2.h(modifier);
                a1.b_2 arrangement = a1.f_2.c;
                w1.e_2 alignment = w1.a_2.f;
                k1.s_2 composerImpl = (k1.s_2) composer;
                composerImpl.S(-483455358);
                // The column's policy comes from arrangement c and alignment f; the same
                // arrangement is reused for the button row.
                p2.i0_2 columnPolicy = a1.o_2.a(arrangement, alignment, composerImpl);
                composerImpl.S(-1323940314);
                int hash = composerImpl.P;
                k1.s1_2 locals = composerImpl.p();
                r2.l_2.O0.getClass();
                r2.j_2 j_2Var = r2.k_2.b;
                s1.c_2 columnContent = androidx.compose.ui.layout.a_2.i(fillWidthModifier);
                // Checked once here and reused for the row, which throws through a8.e_2.t() under
                // the same condition.
                boolean hasApplier = composerImpl.a instanceof k1.d_2;
                if (!hasApplier) {
                    a8.e_2.t();
                    throw null;
                }
                composerImpl.U();
                if (composerImpl.O) {
                    composerImpl.o(j_2Var);
                } else {
                    composerImpl.g0();
                }
                r2.i_2 i_2Var = r2.k_2.e;
                a8.c_2.M(composerImpl, columnPolicy, i_2Var);
                r2.i_2 i_2Var2 = r2.k_2.d;
                a8.c_2.M(composerImpl, locals, i_2Var2);
                r2.i_2 i_2Var3 = r2.k_2.f;
                // The hash reaches w0.k_2.j only when O is set or the stored value differs from
                // it.
                if (composerImpl.O || !jc.d_2.g(composerImpl.I(), Integer.valueOf(hash))) {
                    w0.k_2.j(hash, composerImpl, hash, i_2Var3);
                }
                columnContent.f(new k1.k2_2(composerImpl), composerImpl, 0);
                composerImpl.S(2058660585);
                // The label sits in a mutable holder because the confirm button's content is built
                // from the holder; it starts empty and every locale branch below replaces it.
                xh.v_2 buttonText = new xh.v_2();
                buttonText.a = "";
                Locale locale = this.$locale;
                String str;
                // Language "zh" picks the simplified Chinese label and message, "zh-hk" the
                // traditional Chinese ones, and any other language the English ones.
                if (jc.d_2.g(locale.getLanguage(), "zh")) {
                    buttonText.a = "确认";
                    str = "当前正在将语言设置为简体中文,接下来App会自动重启如果App没有自动重启，请手动关闭App然后重新打开即可";
                } else if (jc.d_2.g(locale.getLanguage(), "zh-hk")) {
                    buttonText.a = "確認";
                    str = "當前正在將語言設置為繁體中文，接下來App會自動重啟。如果App沒有自動重啟，請手動關閉App然後重新打開即可。";
                } else {
                    buttonText.a = "Confirm";
                    str = "Currently setting the language to Engilsh, the App will automatically restart. If it does not restart automatically, please manually close the App and reopen it.";
                }
                LanguageController languageController = this.$languageViewModel;
                // The title comes from the controller's string lookup, not from the locale
                // branches above.
                String u = languageController.u(2131820973);
                jc.d_2.t(u, "getString(...)");
                // 16 pads the title on all sides and the message on its left and right; the
                // message also gets 5 above and 10 below.
                float padding = 16;
                w1.o_2 titleModifier = androidx.compose.foundation.layout.a_2.h(modifier, padding);
                long titleSize = d0.f_2.B(17);
                d3.m_2 titleWeight = d3.m_2.f;
                // Title and message share color resource 2131099717; only the title gets weight f,
                // and their sizes are 17 and 14.
                long titleColor = a8.b_2.f(2131099717, composerImpl);
                i1.c1_2.a(u, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        new y2.e0_2(titleColor, titleSize, titleWeight, 16777208), composerImpl, 48, 0, 65532);
                float bottomPadding = 10;
                w1.o_2 messageModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding, 5, padding, bottomPadding);
                long messageSize = d0.f_2.B(14);
                long messageColor = a8.b_2.f(2131099717, composerImpl);
                i1.c1_2.a(str, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        new y2.e0_2(messageColor, messageSize, null, 16777212), composerImpl, 0, 0, 65532);

                // The row gets only a bottom padding of 10, matching the message's.
                w1.o_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.a, 0.0f, 0.0f, 0.0f, bottomPadding, 7);
                composerImpl.S(693286680);
                p2.i0_2 rowPolicy = a1.j0_2.a(arrangement, w1.a_2.c, composerImpl);
                composerImpl.S(-1323940314);
                int rowHash = composerImpl.P;
                k1.s1_2 rowLocals = composerImpl.p();
                s1.c_2 rowContent = androidx.compose.ui.layout.a_2.i(rowModifier);
                if (!hasApplier) {
                    a8.e_2.t();
                    throw null;
                }
                composerImpl.U();
                if (composerImpl.O) {
                    composerImpl.o(j_2Var);
                } else {
                    composerImpl.g0();
                }
                a8.c_2.M(composerImpl, rowPolicy, i_2Var);
                a8.c_2.M(composerImpl, rowLocals, i_2Var2);
                if (composerImpl.O || !jc.d_2.g(composerImpl.I(), Integer.valueOf(rowHash))) {
                    w0.k_2.j(rowHash, composerImpl, rowHash, i_2Var3);
                }
                w0.k_2.k(0, rowContent, new k1.k2_2(composerImpl), composerImpl, 2058660585);
                // Both buttons get padding 8, width 110 and corner radius 7; only their colors and
                // handlers differ: resource 2131099716 for dismiss, 2131099682 for confirm.
                float buttonPadding = 8;
                w1.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, buttonPadding);
                float buttonWidth = 110;
                w1.o_2 g = androidx.compose.foundation.layout.b_2.g(paddedModifier, buttonWidth);
                a1.d0_2 d0_2Var = i1.b_2.a;
                i1.a_2 dismissColors = i1.b_2.a(a8.b_2.f(2131099716, composerImpl), 0L, composerImpl, 14);
                float cornerRadius = 7;
                c1.e_2 a = c1.f_2.a(cornerRadius);
                composerImpl.S(1157296644);
                wh.a_2 dismiss = this.onDismiss;
                boolean g2 = composerImpl.g(dismiss);
                Object I = composerImpl.I();
                sd.e_2 e_2Var = k1.l_2.a;
                // The handler is rebuilt and stored with d0 only when g reports onDismiss changed
                // or the slot holds k1.l_2.a; otherwise the stored one is reused. The confirm
                // button below is cached the same way, keyed on onConfirm.
                if (g2 || I == e_2Var) {
                    I = new x0.s0_2(11, dismiss);
                    composerImpl.d0(I);
                }
                composerImpl.s(false);
                // The dismiss button's content is built from the language controller, the confirm
                // button's from buttonText.
                o7.a_2.a((wh.a_2) I, g, false, a, dismissColors, null, null, null, null,
                        z.d_2.c(composerImpl, 1462265484, new a1.r0_2(5, languageController)), composerImpl, 805306416, 484);
                w1.o_2 g3 = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.a_2.h(modifier, buttonPadding), buttonWidth);
                i1.a_2 confirmColors = i1.b_2.a(a8.b_2.f(2131099682, composerImpl), 0L, composerImpl, 14);
                c1.e_2 a2 = c1.f_2.a(cornerRadius);
                composerImpl.S(1157296644);
                wh.a_2 confirm = this.onConfirm;
                boolean g4 = composerImpl.g(confirm);
                Object I2 = composerImpl.I();
                if (g4 || I2 == e_2Var) {
                    I2 = new x0.s0_2(12, confirm);
                    composerImpl.d0(I2);
                }
                composerImpl.s(false);
                o7.a_2.a((wh.a_2) I2, g3, false, a2, confirmColors, null, null, null, null,
                        z.d_2.c(composerImpl, 686018307, new a1.r0_2(6, buttonText)), composerImpl, 805306416, 484);
                // One call for the row and one for the column, in reverse of the order they were
                // opened.
                w0.k_2.o(composerImpl, false, true, false, false);
                w0.k_2.o(composerImpl, false, true, false, false);
            }
            return kh.o_2.a;
        }
    }
}
