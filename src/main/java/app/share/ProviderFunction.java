/*
 * Zero-argument provider that returns the source activity's default ViewModel CreationExtras.
 * Steps 0, 1 and any other value all take the same path through resolve, so step never changes the
 * result.
 */
package app.share;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFunction extends Lambda<Object> implements Function0<Object> {
   public final int step;
   public final ComponentActivity source;

   public ProviderFunction(ComponentActivity activity, int i) {
      super(0);
      this.step = i;
      this.source = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.step) {
         case 0:
            return this.resolve();
         case 1:
            return this.resolve();
         default:
            return this.resolve();
      }
   }

   /**
    * The extras are read from the activity on every call; nothing is cached.
    */
   public final CreationExtras resolve() {
      ComponentActivity host = this.source;
      switch (this.step) {
         case 0:
            return host.getDefaultViewModelCreationExtras();
         case 1:
            return host.getDefaultViewModelCreationExtras();
         default:
            return host.getDefaultViewModelCreationExtras();
      }
   }
}
