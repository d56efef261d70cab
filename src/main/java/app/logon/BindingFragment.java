/*
 * Dialog fragment base that builds its view from a ViewBinding supplied by a subclass.
 * onCreateView asks createBinding for a binding, stores it, passes its root to initView and
 * returns that root. onDestroyView calls releaseBinding after the framework's own teardown.
 */
package app.logon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<V extends ViewBinding> extends DialogFragment {
   public ViewBinding binding;

   public abstract ViewBinding createBinding(ViewGroup parent);

   /**
    * Throws UninitializedPropertyAccessException when called before onCreateView has stored a
    * binding.
    */
   public final ViewBinding getBinding() {
      ViewBinding current = this.binding;
      if (current != null) {
         return current;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public abstract void initView(View root);

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.releaseBinding();
   }

   public abstract void releaseBinding();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ViewBinding created = this.createBinding(container);
      Intrinsics.checkNotNullParameter(created, "<set-?>");
      // Stored before initView runs, so initView can call getBinding.
      this.binding = created;
      View root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.initView(root);
      return this.getBinding().getRoot();
   }
}
