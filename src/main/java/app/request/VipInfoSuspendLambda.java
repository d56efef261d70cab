package app.request;

public final class VipInfoSuspendLambda extends qh.i_2 implements wh.e_2 {
    @Override
    public final Object h(Object collector, Object continuation) {
        // Every call builds a fresh instance through n and runs it with the unit value; the
        // collector is only cast.
        VipInfoSuspendLambda vipInfoSuspendLambda = (VipInfoSuspendLambda) n((ki.g_2) collector, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        vipInfoSuspendLambda.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object value, oh.f_2 completion) {
        // value is ignored and the arity is always 2.
        VipInfoSuspendLambda vipInfoSuspendLambda = new VipInfoSuspendLambda(2, completion);
        return vipInfoSuspendLambda;
    }

    @Override
    public final Object s(Object result) {
        // result goes to ea.c_2.p before unit is returned; nothing else happens.
        ea.c_2.p(result);
        return kh.o_2.a;
    }

    public VipInfoSuspendLambda(int arity, oh.f_2 continuation) {
        super(arity, continuation);
    }
}
