package app.logon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c5.n_2;

import c6.a_2;

import jc.d_2;

/**
 * Subclasses create the binding in createBinding and drop it in releaseBinding, which runs from N.
 */
public abstract class BindingFragment<V extends a_2> extends n_2 {
   public a_2 binding;

   public abstract a_2 createBinding(ViewGroup parent);

   /**
    * Throws while no binding is stored, so call this only after E has set one.
    */
   public final a_2 getBinding() {
      a_2 current = this.binding;
      if (current != null) {
         return current;
      } else {
         d_2.t0("binding");
         throw null;
      }
   }

   public abstract void initView(View root);

   @Override
   public void N() {
      super.N();
      this.releaseBinding();
   }

   public abstract void releaseBinding();

   @Override
   public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      d_2.u(inflater, "inflater");
      a_2 created = this.createBinding(container);
      d_2.u(created, "<set-?>");
      // The binding must be stored before initView runs, because initView may read it through
      // getBinding.
      this.binding = created;
      View root = this.getBinding().b();
      d_2.t(root, "getRoot(...)");
      this.initView(root);
      return this.getBinding().b();
   }
}
