/*
 * Base for binding fragments that show an up arrow on the activity's support action bar once the
 * view exists, and that treat the back action as popping the back stack.
 */
package app.logon;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ToolbarFragment<T extends ViewBinding> extends BaseBindingFragment<T> {
   @Override
   public void onBackAction() {
      this.popBackStack();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // The cast throws ClassCastException unless the hosting activity is an AppCompatActivity.
      ActionBar actionBar = ((AppCompatActivity)this.requireActivity()).getSupportActionBar();
      if (actionBar != null) {
         // turn on the home-as-up display option
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }
}
