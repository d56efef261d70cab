package app.chat2;

import java.util.regex.Matcher;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final CharSequence input;
    public final int index;

    public DispatchLambda(fi.h_2 regex, String text, int startIndex) {
        super(0);
        this.kind = 3;
        this.target = regex;
        this.input = text;
        this.index = startIndex;
    }

    public DispatchLambda(AiChatFragment fragment, int index, String text, int kind) {
        super(0);
        this.kind = kind;
        this.target = fragment;
        this.index = index;
        this.input = text;
    }

    public final void dispatch() {
        int kind = this.kind;
        int index = this.index;
        CharSequence charSequence = this.input;
        Object obj = this.target;
        switch (kind) {
            case 0:
                AiChatFragment.setContentData((AiChatFragment) obj, index, (String) charSequence);
                return;
            case 1:
                AiChatFragment.setContentData((AiChatFragment) obj, index, (String) charSequence);
                return;
            default:
                AiChatFragment.setContentData((AiChatFragment) obj, index, (String) charSequence);
                return;
        }
    }

    @Override
    public final Object c() {
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            default:
                // Regex match of the input starting at the given index.
                fi.h_2 regex = (fi.h_2) target;
                regex.getClass();
                CharSequence charSequence = this.input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "input");
                Matcher matcher = regex.a.matcher(charSequence);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                return d0.f_2.h(matcher, index, charSequence);
        }
    }
}
