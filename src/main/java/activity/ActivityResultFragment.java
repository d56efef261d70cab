package activity;

import android.content.Intent;
import android.os.Bundle;

import app.core.Counted;

import c5.x_2;

import jc.d_2;

import result.ResultListener;

import wh.f_2;

/**
 * Forwards an activity result to the stored callback only if the request code matches and state is
 * 4.
 */
public final class ActivityResultFragment extends x_2 implements ActivityLauncher, Counted {
   public f_2 callback;
   public int requestCode;
   // lifecycle state: 2 before creation, 4 once created, 8 once detached
   public int state = 2;

   @Override
   public final void B(int code, int resultCode, Intent data) {
      super.B(code, resultCode, data);
      if (this.callback != null) {
         int expectedCode = this.requestCode;
         boolean created = true;
         if (expectedCode == code) {
            // A result that arrives before creation or after detach is dropped, and detaching also
            // clears the callback.
            if (this.getCount() != 4) {
               created = false;
            }

            if (created) {
               f_2 pending = this.callback;
               d_2.r(pending);
               pending.f(code, resultCode, data);
            }
         }
      }

   }

   @Override
   public final void A(Bundle savedInstanceState) {
      this.D = true;
      this.state = 4;
   }

   @Override
   public final void F() {
      this.state = 8;
      this.D = true;
      this.callback = null;
   }

   @Override
   public final int getCount() {
      return this.state;
   }

   @Override
   public final void startForResult(Intent intent, ResultListener listener) {
      // The request code is always 512, so a second start replaces the earlier callback and only
      // the latest listener is called.
      this.requestCode = 512;
      this.callback = listener;
      this.startActivityForResult(intent, this.requestCode);
   }
}
