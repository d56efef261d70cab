/*
 * Coroutine body that stores a timestamp in SessionUtils and then initialises SessionUtils with
 * the LoginFragment2's context, a database name derived from its token, and its userId. invoke
 * creates a fresh instance for each call through create and runs it with Unit.
 */
package app.chat2;

import app.util.SessionUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveTimestampLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ long timestamp;
    public final /* synthetic */ LoginFragment2 project;

    public SaveTimestampLambda(long j, LoginFragment2 loginFragment2, Continuation continuation) {
        super(2, continuation);
        this.timestamp = j;
        this.project = loginFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTimestampLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTimestampLambda(this.timestamp, this.project, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The timestamp is written before init runs, so it is already in place during init.
        SessionUtils.timestamp = this.timestamp;
        LoginFragment2 loginFragment2 = this.project;
        String userId = loginFragment2.userId;
        // The database name is whatever d0.f_2.z returns for the token. The token and userId are
        // read when the body runs, not when the lambda was built.
        String defaultDataBaseName = d0.f_2.z(loginFragment2.token);
        SessionUtils.init(loginFragment2.requireContext(), defaultDataBaseName, userId);
        return Unit.INSTANCE;
    }
}
