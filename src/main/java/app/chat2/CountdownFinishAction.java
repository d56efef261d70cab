/*
 * Each emitted value gets a fresh copy of the lambda. invoke calls create to build a new instance
 * that holds the value, then runs invokeSuspend on it at once. The wrapped Function1 is called
 * synchronously, so the lambda never actually suspends.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Action of the verify-code countdown flow: hands each value the flow emits (the seconds left) to
 * the given function.
 */
public final class CountdownFinishAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    /**
     * Only copies made by create hold a value; the instance built directly by the constructor
     * keeps null.
     */
    public Object value;

    public CountdownFinishAction(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend receives Unit, so throwOnFailure passes on this path.
        return ((CountdownFinishAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountdownFinishAction countdownFinishAction = new CountdownFinishAction(this.action, continuation);
        countdownFinishAction.value = obj;
        return countdownFinishAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The action's return value is discarded and Unit is returned in its place.
        this.action.invoke(this.value);
        return Unit.INSTANCE;
    }
}
