package app.request;

/**
 * Keeps parser, source, result and label for ResponseParser3.parseResponse between calls.
 */
public final class ResponseParser3Continuation extends qh.c_2 {
    public ResponseParser3 parser;
    public pi.s0_2 source;
    public Object result;
    public int label;
    public final ResponseParser3 owner;

    public ResponseParser3Continuation(ResponseParser3 owner, oh.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets label's top bit, then re-enters parseResponse with this object.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.parseResponse(null, this);
    }
}
