package app.request;

/**
 * Keeps router, response, result and label for ContentRouter.parseContent between calls.
 */
public final class ContentRouterContinuation extends qh.c_2 {
    public ContentRouter router;
    public pi.s0_2 response;
    public Object result;
    public int label;
    public final ContentRouter owner;

    public ContentRouterContinuation(ContentRouter owner, oh.f_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, sets label's top bit, then re-enters parseContent.
     */
    @Override
    public final Object s(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.parseContent(null, this);
    }
}
