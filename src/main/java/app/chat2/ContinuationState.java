package app.chat2;

public final class ContinuationState extends qh.c_2 {
    public LearnSuggestFragment L$0;
    public Object result;
    public int label;
    public final LearnSuggestFragment host;

    public ContinuationState(LearnSuggestFragment learnSuggestFragment, oh.f_2 continuation) {
        super(continuation);
        this.host = learnSuggestFragment;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LearnSuggestFragment.fetchSuggestion(this.host, this);
    }
}
