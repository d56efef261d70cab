package app.request;

/**
 * Keeps parser, body, result and label for ResponseParser2.parseResponse between calls.
 */
public final class ResponseParser2Continuation extends qh.c_2 {
    public ResponseParser2 parser;
    public String body;
    public Object result;
    public int label;
    public final ResponseParser2 owner;

    public ResponseParser2Continuation(ResponseParser2 owner, oh.f_2 completion) {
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
