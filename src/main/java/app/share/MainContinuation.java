package app.share;

import com.mellavo.camerastudy.MainActivity;

public final class MainContinuation extends qh.c_2 {
   public Object result;
   public final MainActivity activity;
   public int label;

   public MainContinuation(MainActivity mainActivity, oh.f_2 continuation) {
      super(continuation);
      this.activity = mainActivity;
   }

   @Override
   public final Object s(Object value) {
      this.result = value;
      // Stores the resumed value and sets the sign bit of label before re-entering
      // queryCameraPermission.
      this.label |= Integer.MIN_VALUE;
      return MainActivity.queryCameraPermission(this.activity, this);
   }
}
