package app.request;

/**
 * Keeps result and label for ResponseCollector's a between calls.
 */
public final class ResponseCollectorContinuation extends qh.c_2 {
    public Object result;
    public int label;
    public final ResponseCollector owner;

    public ResponseCollectorContinuation(ResponseCollector owner, oh.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, sets label's top bit, then re-enters a.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.a(null, this);
    }
}
