/*
 * Suspend lambda, bound to a ShareActivity, that launches one ShareActivityCollector coroutine in
 * the scope it receives and then returns at once. invoke builds a copy through create to bind that
 * scope, then runs the copy's body with Unit.
 */
package app.share;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.mellavo.camerastudy.ShareActivity;

public final class ShareStartup extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ShareActivity activity;

   public ShareStartup(ShareActivity shareActivity, Continuation continuation) {
      super(2, continuation);
      this.activity = shareActivity;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ShareStartup startup = (ShareStartup) this.create((CoroutineScope)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      startup.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ShareStartup shareStartup = new ShareStartup(this.activity, continuation);
      shareStartup.scope = value;
      return shareStartup;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A resumption that carries a failure is rethrown here, and the collector is not launched.
      ResultKt.throwOnFailure(result);
      // Launched as a child of the received scope, so the collector is cancelled when that scope
      // ends.
      BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ShareActivityCollector(this.activity).invoke(c));
      return Unit.INSTANCE;
   }
}
