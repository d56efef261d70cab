package app.chat2;

/**
 * Launches ThrowAfterCollectCoroutine as a child of the scope it is given.
 */
public final class LaunchLambda extends qh.i_2 implements wh.e_2 {
    public Object scope;
    public final ChatViewModel fragment;

    public LaunchLambda(ChatViewModel fragment, oh.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        LaunchLambda lambda = (LaunchLambda) n((hi.z_2) scope, (oh.f_2) completion);
        kh.o_2 unit = kh.o_2.a;
        lambda.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object scope, oh.f_2 completion) {
        LaunchLambda lambda = new LaunchLambda(fragment, completion);
        // Only a copy made through n carries a scope, and s launches into that scope.
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object s(Object result) {
        ea.c_2.p(result);
        // The launch does not wait, so this body returns unit at once.
        jc.d_2.V((hi.z_2) scope, null, 0, new ThrowAfterCollectCoroutine(fragment, null), 3);
        return kh.o_2.a;
    }
}
