/*
 * A two-argument suspend lambda that ignores both arguments; it only rethrows a failed result and
 * otherwise returns Unit.
 */
package app.request;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class DecodeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public DecodeSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeSuspendLambda(2, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        DecodeSuspendLambda decodeSuspendLambda = (DecodeSuspendLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        decodeSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
