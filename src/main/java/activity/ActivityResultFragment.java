/*
 * Headless fragment that launches an activity for a result and hands that result to a stored
 * three-argument callback. startForResult records the request code and the listener before
 * launching. onActivityResult invokes the callback only when the code matches and getCount()
 * reports 4, the state onCreate sets; onDetach moves the state to 8 and drops the callback.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;

import app.core.Counted;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import result.ResultListener;

import kotlin.jvm.functions.Function3;

public final class ActivityResultFragment extends Fragment implements ActivityLauncher, Counted {
   public Function3 callback;
   public int requestCode;
   // lifecycle state: 2 before creation, 4 once created, 8 once detached
   public int state = 2;

   @Override
   public final void onActivityResult(int code, int resultCode, Intent data) {
      super.onActivityResult(code, resultCode, data);
      if (this.callback != null) {
         int expectedCode = this.requestCode;
         boolean created = true;
         if (expectedCode == code) {
            // A result that arrives before onCreate (state 2) or after onDetach (state 8) is
            // dropped.
            if (this.getCount() != 4) {
               created = false;
            }

            if (created) {
               Function3 pending = this.callback;
               Intrinsics.checkNotNull(pending);
               pending.invoke(code, resultCode, data);
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.state = 4;
   }

   @Override
   public final void onDetach() {
      this.state = 8;
      super.onDetach();
      this.callback = null;
   }

   @Override
   public final int getCount() {
      return this.state;
   }

   @Override
   public final void startForResult(Intent intent, ResultListener listener) {
      // Fixed code, so onActivityResult ignores any other code; a result for code 7, for example,
      // never reaches the listener.
      this.requestCode = 512;
      this.callback = listener;
      this.startActivityForResult(intent, this.requestCode);
   }
}
