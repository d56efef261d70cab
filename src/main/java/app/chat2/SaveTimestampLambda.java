package app.chat2;

import app.util.SessionUtils;

/**
 * Stores a login timestamp and then sets up the session for the fragment's user.
 */
public final class SaveTimestampLambda extends qh.i_2 implements wh.e_2 {
    public final /* synthetic */ long timestamp;
    public final /* synthetic */ LoginFragment2 project;

    public SaveTimestampLambda(long j, LoginFragment2 loginFragment2, oh.f_2 continuation) {
        this.timestamp = j;
        this.project = loginFragment2;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SaveTimestampLambda) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new SaveTimestampLambda(this.timestamp, this.project, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        // The timestamp is written before init, so it is already in place when init runs.
        SessionUtils.timestamp = this.timestamp;
        LoginFragment2 loginFragment2 = this.project;
        String userId = loginFragment2.userId;
        // The database name is derived from the token, not from the user id.
        String defaultDataBaseName = d0.f_2.z(loginFragment2.token);
        SessionUtils.init(loginFragment2.V(), defaultDataBaseName, userId);
        return kh.o_2.a;
    }
}
