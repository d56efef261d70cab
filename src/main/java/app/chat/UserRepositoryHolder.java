package app.chat;

import android.content.Context;
import app.dispatch2.FactoryTask;
import com.mellavo.camerastudy.http.bean.AIMessage;
import hi.j0_2;
import jc.d_2;
import kh.k_2;
import kh.o_2;
import oh.f_2;
import coroutine.a_2;

public final class UserRepositoryHolder {

    public final Context context;
    public final k_2 daoLazy;
    public final AppDataManager userBeanRepository;

    public UserRepositoryHolder(Context context, AppDataManager userBeanRepository) {
        d_2.u(userBeanRepository, "userBeanRepository");
        this.context = context;
        this.userBeanRepository = userBeanRepository;
        // The factory is tagged 11 and holds this holder.
        FactoryTask factory = new FactoryTask(11, this);
        this.daoLazy = new k_2(factory);

    }


    public final Object loadCurrentUser(f_2 continuation) {
        return d_2.w0(continuation, j0_2.b, new LatestProblemIdLoader(this, null));
    }

    public final Object saveAiMessage(AIMessage message, f_2 continuation) {
        Object result = d_2.w0(continuation, j0_2.b, new SendAnswerCoroutine(message, this, null));
        // The coroutine's own result is dropped. Callers get o_2.a, unless the call suspended, in
        // which case the suspension marker passes through.
        return result == a_2.COROUTINE_SUSPENDED ? result : o_2.a;
    }

    public static final ChatMessageDao getDao(UserRepositoryHolder holder) {
        // The cast assumes daoLazy always yields a ChatMessageDao.
        return (ChatMessageDao) holder.daoLazy.getValue();
    }
}
