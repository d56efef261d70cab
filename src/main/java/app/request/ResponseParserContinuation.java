package app.request;

/**
 * Keeps parser, body, result and label for ResponseParser.parseResponse between calls.
 */
public final class ResponseParserContinuation extends qh.c_2 {
    public ResponseParser parser;
    public String body;
    public Object result;
    public int label;
    public final ResponseParser owner;

    public ResponseParserContinuation(ResponseParser owner, oh.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, sets label's top bit, then re-enters parseResponse.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.parseResponse(null, this);
    }
}
