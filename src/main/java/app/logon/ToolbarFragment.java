package app.logon;

import android.os.Bundle;
import android.view.View;

import c6.a_2;

import app.util.l_2;
import app.util.t0_2;

import jc.d_2;

import m.z2_2;

public abstract class ToolbarFragment<T extends a_2> extends BaseBindingFragment<T> {
   @Override
   public void initViews() {
      this.popBackStack();
   }

   @Override
   public void L() {
      super.L();
   }

   @Override
   public void P(View view, Bundle savedInstanceState) {
      d_2.u(view, "view");
      t0_2 actionBar = ((l_2)this.T()).q();
      // Without an action bar the toolbar options are left untouched.
      if (actionBar != null) {
         z2_2 toolbar = (z2_2)actionBar.e;
         // Clearing bit 4 and then setting it keeps all other bits, so options 10 become 14.
         int options = toolbar.b;
         actionBar.h_3 = true;
         // turn on the home-as-up display option
         toolbar.a(options & -5 | 4);
      }

   }
}
