package app.chat2;

import app.event.StartEvent;

public final class EmitEventLambda extends qh.i_2 implements wh.e_2 {
    public final /* synthetic */ AiChatFragment owner;

    public EmitEventLambda(AiChatFragment aiChatFragment, oh.f_2 continuation) {
        this.owner = aiChatFragment;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((EmitEventLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new EmitEventLambda(this.owner, continuation);
    }

    /**
     * Each run sends StartEvent.INSTANCE once to the owner's view model, after obj has been passed
     * to ea.c_2.p.
     */
    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        int i = AiChatFragment.INITIAL_MODE;
        this.owner.getViewModel().sendEvent(StartEvent.INSTANCE);
        return kh.o_2.a;
    }
}
