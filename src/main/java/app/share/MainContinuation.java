/*
 * Suspension frame for MainActivity.queryCameraPermission: it stores the resumed value and
 * re-enters that method with itself as the continuation.
 */
package app.share;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.mellavo.camerastudy.MainActivity;

public final class MainContinuation extends ContinuationImpl {
   public Object result;
   public final MainActivity activity;
   public int label;

   public MainContinuation(MainActivity mainActivity, Continuation continuation) {
      super(continuation);
      this.activity = mainActivity;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit of label tells the re-entered method that this is a resumption, not a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.activity.queryCameraPermission(this);
   }
}
