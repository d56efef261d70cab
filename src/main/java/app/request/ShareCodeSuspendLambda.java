package app.request;

public final class ShareCodeSuspendLambda extends qh.i_2 implements wh.e_2 {
    @Override
    public final Object h(Object collector, Object continuation) {
        // Every call builds a new instance through n and runs it with the unit value; the
        // collector is only cast.
        ShareCodeSuspendLambda shareCodeSuspendLambda = (ShareCodeSuspendLambda) n((ki.g_2) collector, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        shareCodeSuspendLambda.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object value, oh.f_2 completion) {
        // value is ignored and the arity is always 2.
        ShareCodeSuspendLambda shareCodeSuspendLambda = new ShareCodeSuspendLambda(2, completion);
        return shareCodeSuspendLambda;
    }

    @Override
    public final Object s(Object result) {
        // result is passed to ea.c_2.p, then unit is returned; there is no other work.
        ea.c_2.p(result);
        return kh.o_2.a;
    }

    public ShareCodeSuspendLambda(int arity, oh.f_2 continuation) {
        super(arity, continuation);
    }
}
