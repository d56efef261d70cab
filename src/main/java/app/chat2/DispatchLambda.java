/*
 * Wraps one of two deferred actions as a no-argument Kotlin function. One forwards an index and a
 * text to AiChatFragment.onProblemAction; the other finds a regex match in a text from a start
 * index. kind chooses the action: the regex constructor fixes it at 3, while the fragment
 * constructor takes it from the caller.
 */
package app.chat2;

import java.util.regex.Matcher;

public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final CharSequence input;
    public final int index;

    public DispatchLambda(kotlin.text.Regex regex, String text, int startIndex) {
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

    /**
     * Each case makes the same onProblemAction call with index and text, so for kinds 0 to 2 the
     * kind value does not change the outcome.
     */
    public final void dispatch() {
        int kind = this.kind;
        int index = this.index;
        CharSequence charSequence = this.input;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((AiChatFragment) obj).onProblemAction(index, (String) charSequence);
                return;
            case 1:
                ((AiChatFragment) obj).onProblemAction(index, (String) charSequence);
                return;
            default:
                ((AiChatFragment) obj).onProblemAction(index, (String) charSequence);
                return;
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kinds 0, 1 and 2 need an AiChatFragment target. A fragment built with any other kind
        // falls into the regex branch, where the cast to Regex throws ClassCastException.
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
                kotlin.text.Regex regex = (kotlin.text.Regex) target;
                regex.getClass();
                CharSequence charSequence = this.input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "input");
                Matcher matcher = regex.toPattern().matcher(charSequence);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Returns the first match at or after index, or null if there is none. For
                // example, the regex \d+ on "ab12c3" from index 3 gives "2".
                return regex.find(charSequence, index);
        }
    }
}
