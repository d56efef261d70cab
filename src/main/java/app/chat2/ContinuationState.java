/*
 * Holds the saved state of a suspended LearnSuggestFragment.fetchSuggestion call and resumes that
 * call with its result.
 */
package app.chat2;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnSuggestFragment L$0;
    public Object result;
    public int label;
    public final LearnSuggestFragment host;

    public ContinuationState(LearnSuggestFragment learnSuggestFragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = learnSuggestFragment;
    }

    /**
     * Stores the result, sets the top bit of label while the lower bits keep the state number, and
     * calls fetchSuggestion again with itself.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.fetchSuggestion(this);
    }
}
