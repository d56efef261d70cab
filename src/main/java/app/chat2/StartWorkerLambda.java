package app.chat2;

/**
 * Two-argument lambda bound to one CardController. h always builds a fresh copy through n before
 * running s.
 */
public final class StartWorkerLambda extends qh.i_2 implements wh.e_2 {
    public Object scope;

    public final /* synthetic */ CardController owner;

    public StartWorkerLambda(CardController owner, oh.f_2 continuation) {
        this.owner = owner;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((StartWorkerLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        StartWorkerLambda startWorkerLambda = new StartWorkerLambda(this.owner, continuation);
        // s casts this field to hi.z_2, so n must store obj here before s runs.
        startWorkerLambda.scope = obj;
        return startWorkerLambda;
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        // The CollectFlowContinuation gets the same owner and a null continuation.
        jc.d_2.V((hi.z_2) this.scope, null, 0, new CollectFlowContinuation(this.owner, null), 3);
        return kh.o_2.a;
    }
}
