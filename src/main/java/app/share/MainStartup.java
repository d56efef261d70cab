/*
 * Suspend lambda, bound to a MainActivity, that starts three sibling coroutines in the scope it
 * receives: ObserveUserCoroutine, ObserveSettingsCoroutine and ObserveDialogCoroutine. invoke
 * builds a copy through create to bind that scope, then runs the copy's body with Unit. The body
 * only launches and then returns, so it finishes before any of the observers has to.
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

import com.mellavo.camerastudy.MainActivity;

public final class MainStartup extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final MainActivity activity;

   public MainStartup(MainActivity mainActivity, Continuation continuation) {
      super(2, continuation);
      this.activity = mainActivity;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The copy runs instead of this instance, so the template object is never tied to one scope.
      MainStartup startup = (MainStartup) this.create((CoroutineScope)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      startup.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MainStartup mainStartup = new MainStartup(this.activity, continuation);
      mainStartup.scope = value;
      return mainStartup;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before any launch happens.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;
      MainActivity mainActivity = this.activity;
      // All three children share the scope, so they run independently and are cancelled together
      // with it; the order of launches does not fix the order in which they finish.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveUserCoroutine(mainActivity).invoke(c));
      MainActivity mainActivity2 = this.activity;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveSettingsCoroutine(mainActivity2).invoke(c));
      MainActivity mainActivity3 = this.activity;
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ObserveDialogCoroutine(mainActivity3).invoke(c));
      return Unit.INSTANCE;
   }
}
