package app.request;

/**
 * Keeps collector, response, result and label for ResponseCollector2.collectResponse between
 * calls.
 */
public final class ResponseCollector2Continuation extends qh.c_2 {
    public ResponseCollector2 collector;
    public pi.s0_2 response;
    public Object result;
    public int label;
    public final ResponseCollector2 owner;

    public ResponseCollector2Continuation(ResponseCollector2 owner, oh.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets label's top bit before re-entering collectResponse with this
     * object.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.collectResponse(null, this);
    }
}
