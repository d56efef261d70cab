package app.chat2;

/**
 * Compose content taking (composer, changed). Kind 0 draws one text label, and any other kind
 * draws owner.Content.
 */
public final class ComposeTextLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ChatViewModel owner;

    public ComposeTextLambda(ChatViewModel owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    public final void render(k1.m_2 composer, int changed) {
        int kind = this.kind;
        ChatViewModel owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // When the changed bits mark no changed inputs and the composer allows
                    // skipping, the group is skipped and nothing is emitted.
                    if ((changed & 0xb) == 2) {
                        k1.s_2 composerImpl = (k1.s_2) composer;
                        if (composerImpl.z()) {
                            composerImpl.N();
                            return;
                        }
                    }
                    String text;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text = owner.u(2131820982), "getString(...)");
                    long fontSize = d0.f_2.B(14);
                    long color = a8.b_2.f(2131099705, composer);
                    i1.c1_2.a(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            new y2.e0_2(color, fontSize, null, 16777212), composer, 0, 0, 65534);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    k1.s_2 composerImpl = (k1.s_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return;
                    }
                }
                owner.Content(composer, 8);
                return;
        }
    }

    /**
     * Adapts the generic two-argument call. It unboxes changed and returns the unit value for both
     * kinds.
     */
    @Override
    public final Object h(Object composer, Object changed) {
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                render((k1.m_2) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((k1.m_2) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
