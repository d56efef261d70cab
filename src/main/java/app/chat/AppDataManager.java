package app.chat;

import android.content.Context;

public final class AppDataManager {
    public final kh.k_2 scope;
    public final Context context;

    public AppDataManager(Context context) {
        jc.d_2.u(context, "context");
        this.context = context;
        this.scope = new kh.k_2(new y2.a_2(13, this));
    }

    /**
     * A suspended call hands the suspend marker back unchanged. Otherwise the coroutine's result
     * is dropped and kh.o_2.a is returned.
     */
    public final Object syncData(oh.f_2 $completion) {
        Object result = jc.d_2.w0($completion, hi.j0_2.b, new HasUserCoroutine(this, null));
        if (result == ph.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return kh.o_2.a;
    }

    public final Object loadUserInfo(oh.f_2 $completion) {
        // Unlike syncData and saveUser, this returns the coroutine's result as is.
        return jc.d_2.w0($completion, hi.j0_2.b, new GetUserNameCoroutine(this, null));
    }

    public final Object loadLearnInfo(oh.f_2 $completion) {
        return jc.d_2.w0($completion, hi.j0_2.b, new LatestUserCoroutine(this, null));
    }

    public final Object loadPractiseInfo(oh.f_2 $completion) {
        return jc.d_2.w0($completion, hi.j0_2.b, new GetUserIdCoroutine(this, null));
    }

    public final Object clearCache(oh.f_2 $completion) {
        return jc.d_2.w0($completion, hi.j0_2.b, new ClearUserTableCoroutine(this, null));
    }

    public final Object saveUser(UserBean user, qh.c_2 $completion) {
        Object result = jc.d_2.w0($completion, hi.j0_2.b, new SaveUserCoroutine(this, user, null));
        if (result == ph.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return kh.o_2.a;
    }
}
