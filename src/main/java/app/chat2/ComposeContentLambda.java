package app.chat2;

import java.util.Locale;

/**
 * One class with two bodies picked by mode. Mode 0 draws the restart-notice card. Mode 1 delegates
 * to languageList.
 */
public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final /* synthetic */ int mode;
    public final /* synthetic */ Locale locale;
    public final /* synthetic */ LanguageController owner;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ int changed;
    public final /* synthetic */ kh.a_2 content;

    /**
     * Mode 0: payload and content hold the dismiss and confirm callbacks, in that order.
     */
    public ComposeContentLambda(Locale locale, LanguageController languageController, kotlin.jvm.functions.Function0 onDismiss, int i, kotlin.jvm.functions.Function0 onConfirm) {
        this.mode = 0;
        this.locale = locale;
        this.owner = languageController;
        this.payload = onDismiss;
        this.changed = i;
        this.content = onConfirm;
        super(2);
    }

    /**
     * Mode 1: payload holds the options array and content holds the selection callback.
     */
    public ComposeContentLambda(LanguageController languageController, LanguageOption[] options, Locale locale, kotlin.jvm.functions.Function1 onSelect, int i) {
        this.mode = 1;
        this.owner = languageController;
        this.payload = options;
        this.locale = locale;
        this.content = onSelect;
        this.changed = i;
        super(2);
    }

    public final void render(k1.m_2 m_2Var, int intValue) {
        switch (this.mode) {
            case 0:
                // The card is bypassed only when the masked flags equal 2 and z() returns true.
                if ((intValue & 11) == 2) {
                    k1.s_2 composerImpl = (k1.s_2) m_2Var;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return;
                    }
                }
            {
                long j = c2.q_2.c;
                k1.s_2 s_2Var = (k1.s_2) m_2Var;
                s_2Var.S(-1589582123);
                k1.f3_2 localColors = i1.m_2.a;
                long f = i1.m_2.a((i1.k_2) s_2Var.m(localColors), j);
                long j2 = c2.q_2.g;
                // When the looked-up value equals c2.q_2.g, the value read from i1.n_2.a is used
                // instead.
                if (f == j2) {
                    f = ((c2.q_2) s_2Var.m(i1.n_2.a)).a;
                }
                long b = c2.q_2.b(f, 0.38f);
                i1.h_2 defaults = a8.c_2.z((i1.k_2) s_2Var.m(localColors));
                long j3 = j == j2 ? defaults.a : j;
                long j4 = f == j2 ? defaults.b : f;
                long j5 = j2 == j2 ? defaults.c : j2;
                long j6 = b == j2 ? defaults.d : b;

                i1.h_2 h_2Var = new i1.h_2(j3, j4, j5, j6);
                s_2Var.s(false);
                w1.o_2 sizeModifier = androidx.compose.foundation.layout.b_2.a(w1.l_2.b, Float.NaN, Float.NaN);
                float padding = 16;
                // Padding is 16 on each side, 20 above and 40 below, with a corner radius of 17.
                o7.b_2.a(androidx.compose.foundation.layout.a_2.j(sizeModifier, padding, 20, padding, 40), c1.f_2.a(17), h_2Var, null, null,
                        z.d_2.c(m_2Var, -1572988478, new RestartNoticeCardContent(this.locale, this.owner, (kotlin.jvm.functions.Function0) this.payload, this.changed, (kotlin.jvm.functions.Function0) this.content)),
                        m_2Var, 196614, 24);
                return;
            }
            default:
                // Bit 0 of changed is forced on before it is handed to languageList.
                this.owner.languageList((LanguageOption[]) this.payload, this.locale, (kotlin.jvm.functions.Function1) this.content, m_2Var, k1.t_2.m(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                render((k1.m_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((k1.m_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
