/*
 * Coroutine body for PosterFragment that sends a RequestGeneralInformation with the key share_info
 * to its ActionDispatcher view model.
 */
package app.chat2;

import app.request.ActionDispatcher;
import app.request.RequestGeneralInformation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShareInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PosterFragment host;

    public ShareInfoSuspend(PosterFragment posterFragment, Continuation continuation) {
        super(2, continuation);
        this.host = posterFragment;
    }

    /**
     * Creates a fresh instance for the given continuation and runs its body at once, returning
     * Unit.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ShareInfoSuspend create = (ShareInfoSuspend) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShareInfoSuspend(host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result. Reading viewModel through getValue() creates the view
        // model if this is its first use.
        ResultKt.throwOnFailure(obj);
        ((ActionDispatcher) host.viewModel.getValue()).dispatch(new RequestGeneralInformation("share_info"));
        return Unit.INSTANCE;
    }
}
