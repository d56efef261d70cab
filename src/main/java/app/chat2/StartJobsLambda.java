package app.chat2;

/**
 * Two-argument lambda bound to one AiChatFragment that starts two tasks on one scope.
 */
public final class StartJobsLambda extends qh.i_2 implements wh.e_2 {
    public Object scope;

    public final /* synthetic */ AiChatFragment owner;

    public StartJobsLambda(AiChatFragment aiChatFragment, oh.f_2 continuation) {
        this.owner = aiChatFragment;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((StartJobsLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        StartJobsLambda startJobsLambda = new StartJobsLambda(this.owner, continuation);
        // s casts scope to hi.z_2, so n must store obj here first.
        startJobsLambda.scope = obj;
        return startJobsLambda;
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        hi.z_2 coroutineScope = (hi.z_2) this.scope;
        AiChatFragment aiChatFragment = this.owner;
        // Both tasks get the same scope and owner. PreloadFlowTask is passed before
        // ObserveFlowTask.
        jc.d_2.V(coroutineScope, null, 0, new PreloadFlowTask(aiChatFragment, null), 3);
        jc.d_2.V(coroutineScope, null, 0, new ObserveFlowTask(aiChatFragment, null), 3);
        return kh.o_2.a;
    }
}
