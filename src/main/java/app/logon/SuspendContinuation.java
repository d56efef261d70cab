/*
 * Continuation for the host fragment's showPhoneNumberInputIfNeeded suspend function. When
 * resumed, it keeps the resumed value in result and calls that function again, passing itself back
 * as the continuation.
 */
package app.logon;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public BaseBindingFragment savedHost;
   public int label;
   public final BaseBindingFragment host;
   public Object result;
   public int resultState;

   public SuspendContinuation(BaseBindingFragment host, Continuation completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed before re-entering the suspend function
      this.resultState |= 0x80000000;
      return this.host.showPhoneNumberInputIfNeeded(0, this);
   }
}
