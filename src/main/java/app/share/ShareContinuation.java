/*
 * Suspension frame for ShareActivity.loadContent: it keeps the resumed value, a label and a
 * dispatcher slot that lasts across suspension, and it re-enters loadContent with itself.
 */
package app.share;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.request.ActionDispatcher;
import com.mellavo.camerastudy.ShareActivity;

public final class ShareContinuation extends ContinuationImpl {
   /**
    * Holds an ActionDispatcher across a suspension point.
    */
   public ActionDispatcher dispatcher;
   public Object result;
   public final ShareActivity activity;
   public int label;

   public ShareContinuation(ShareActivity shareActivity, Continuation continuation) {
      super(continuation);
      this.activity = shareActivity;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.activity.loadContent(this);
   }
}
