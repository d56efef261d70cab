/*
 * Implements UserDataStore by running every user-record operation off the caller's thread. Each
 * suspend method builds a small coroutine object that holds this manager and hands it to
 * withContext on the IO dispatcher, returning whatever withContext returns. isAvailable and
 * loadToken simply forward to hasLoggedInUser and loadUserToken. The context and a lazily built
 * scope are set in the constructor and are public, so the coroutine objects can read them through
 * the manager they receive.
 */
package app.chat;

import android.content.Context;

import app.dispatch2.FactoryTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class AppDataManager implements UserDataStore {
    public final Lazy scope;
    public final Context context;

    public AppDataManager(Context context) {
        // Rejects a null context with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // FactoryTask does not run here: LazyKt.lazy with only an initializer defers it to the
        // first read of scope's value and, in its default synchronized mode, keeps that one result
        // for later reads.
        this.scope = LazyKt.lazy(new FactoryTask(13, this));
    }

    /**
     * Hands back the coroutine's result, or the suspend marker when the call suspended.
     */
    @Override
    public final Object hasLoggedInUser(Continuation<? super Boolean> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new HasUserCoroutine(this), $completion);
    }

    @Override
    public final Object loadUserToken(Continuation<? super String> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetUserNameCoroutine(this), $completion);
    }

    /** Same as hasLoggedInUser: whether a user is logged in. */
    @Override
    public final Object isAvailable(Continuation<? super Boolean> $completion) {
        return hasLoggedInUser($completion);
    }

    /** Same as loadUserToken: the stored user's token. */
    @Override
    public final Object loadToken(Continuation<? super String> $completion) {
        return loadUserToken($completion);
    }

    @Override
    public final Object loadSavedUser(Continuation<? super UserBean> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LatestUserCoroutine(this), $completion);
    }

    @Override
    public final Object loadUserId(Continuation<? super Long> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new GetUserIdCoroutine(this), $completion);
    }

    @Override
    public final Object clearSavedUser(Continuation<? super Unit> $completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ClearUserTableCoroutine(this), $completion);
    }

    @Override
    public final Object saveUser(UserBean user, Continuation<? super Unit> $completion) {
        // The user travels inside the SaveUserCoroutine object, so the write happens on the IO
        // dispatcher rather than on the caller's thread.
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveUserCoroutine(this, user), $completion);
    }
}
