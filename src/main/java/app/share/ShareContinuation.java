package app.share;

import app.request.ActionDispatcher;
import com.mellavo.camerastudy.ShareActivity;

public final class ShareContinuation extends qh.c_2 {
   public ActionDispatcher dispatcher;
   public Object result;
   public final ShareActivity activity;
   public int label;

   public ShareContinuation(ShareActivity shareActivity, oh.f_2 continuation) {
      super(continuation);
      this.activity = shareActivity;
   }

   @Override
   public final Object s(Object value) {
      this.result = value;
      // Stores the resumed value and sets the sign bit of label before re-entering loadContent
      // with this same object.
      this.label |= Integer.MIN_VALUE;
      return ShareActivity.loadContent(this.activity, this);
   }
}
