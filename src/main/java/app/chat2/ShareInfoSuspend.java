package app.chat2;

import app.request.ActionDispatcher;
import app.request.RequestGeneralInformation;

public final class ShareInfoSuspend extends qh.i_2 implements wh.e_2 {
    public final PosterFragment host;

    public ShareInfoSuspend(PosterFragment posterFragment, oh.f_2 continuation) {
        super(2, continuation);
        this.host = posterFragment;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        ShareInfoSuspend create = (ShareInfoSuspend) n((hi.z_2) p0, (oh.f_2) p1);
        kh.o_2 unit = kh.o_2.a;
        create.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new ShareInfoSuspend(host, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        ((ActionDispatcher) host.viewModel.getValue()).dispatch(new RequestGeneralInformation("share_info"));
        return kh.o_2.a;
    }
}
