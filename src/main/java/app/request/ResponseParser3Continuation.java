/*
 * Resumption state for ResponseParser3 that holds the parser, the response body and the label.
 * invokeSuspend saves the resumed result, sets the top bit of label, then calls parseResponse
 * again with a null source and this object.
 */
package app.request;

public final class ResponseParser3Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseParser3 parser;
    public okhttp3.ResponseBody source;
    public Object result;
    public int label;
    public final ResponseParser3 owner;

    public ResponseParser3Continuation(ResponseParser3 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.parseResponse(null, this);
    }
}
