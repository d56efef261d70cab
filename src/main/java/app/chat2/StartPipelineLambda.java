package app.chat2;

/**
 * Two-argument lambda bound to one SubscriptionFragment. h always builds a fresh copy through n.
 */
public final class StartPipelineLambda extends qh.i_2 implements wh.e_2 {
    public Object scope;

    public final /* synthetic */ SubscriptionFragment owner;

    public StartPipelineLambda(SubscriptionFragment subscriptionFragment, oh.f_2 continuation) {
        this.owner = subscriptionFragment;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((StartPipelineLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        StartPipelineLambda startPipelineLambda = new StartPipelineLambda(this.owner, continuation);
        // s casts scope to hi.z_2, so n must store obj before s runs.
        startPipelineLambda.scope = obj;
        return startPipelineLambda;
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        // FlowCollectTask gets the same owner and a null continuation.
        jc.d_2.V((hi.z_2) this.scope, null, 0, new FlowCollectTask(this.owner, null), 3);
        return kh.o_2.a;
    }
}
