/*
 * Holds the app context and the user data repository, and builds the chat message DAO lazily on
 * first use. Both suspend methods move their work onto the IO dispatcher with withContext. The
 * lazy DAO is reached through the getDao instance method or its static form.
 */
package app.chat;

import android.content.Context;
import app.dispatch2.FactoryTask;
import com.mellavo.camerastudy.http.bean.AIMessage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class UserRepositoryHolder implements IRepositoryManager {

    public final Context context;
    public final Lazy<ChatMessageDao> daoLazy;
    public final AppDataManager userBeanRepository;

    public UserRepositoryHolder(Context context, AppDataManager userBeanRepository) {
        Intrinsics.checkNotNullParameter(userBeanRepository, "userBeanRepository");
        this.context = context;
        this.userBeanRepository = userBeanRepository;
        // The factory receives this holder, and the DAO is created only when daoLazy's value is
        // first read. Kotlin's default lazy is synchronized, so concurrent first reads still build
        // a single instance.
        FactoryTask factory = new FactoryTask(11, this);
        this.daoLazy = (Lazy) LazyKt.lazy(factory);

    }

    @Override
    public final AppDataManager getUserBeanRepository() {
        return userBeanRepository;
    }

    @Override
    public final Object loadLastProblemId(Continuation<? super Long> continuation) {
        // Whatever the loader produces, or the suspension marker, goes straight back to the
        // caller.
        return BuildersKt.withContext(Dispatchers.getIO(), new LatestProblemIdLoader(this), continuation);
    }

    @Override
    public final Object saveAiMessage(AIMessage message, Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SendAnswerCoroutine(message, this), continuation);
        // The coroutine's own result is dropped. Callers get Unit.INSTANCE, unless the call suspended, in
        // which case the suspension marker passes through.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final ChatMessageDao getDao() {
        return getDao(this);
    }

    /**
     * Reading the lazy value here is what triggers the factory the first time.
     */
    public static final ChatMessageDao getDao(UserRepositoryHolder holder) {
        return (ChatMessageDao) holder.daoLazy.getValue();
    }
}
