package app.logon;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import app.request.ActionDispatcher;
import app.request.RequestGeneralInformation;

/**
 * Coroutine body that dispatches one general-information request with its fixed tag. It returns
 * Unit.INSTANCE without suspending.
 */
public final class ImagePlusReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ActionDispatcher tracker;

   public ImagePlusReportContinuation(ActionDispatcher tracker, Continuation completion) {
      super(2, completion);
      this.tracker = tracker;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ImagePlusReportContinuation(this.tracker, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance for this completion and runs it at once with Unit.INSTANCE.
      return ((ImagePlusReportContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      RequestGeneralInformation request = new RequestGeneralInformation("image_plus");
      this.tracker.dispatch(request);
      return Unit.INSTANCE;
   }
}
