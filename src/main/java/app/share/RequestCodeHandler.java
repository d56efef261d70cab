/*
 * Compose restart callback that calls SplashContent again with the stored flags.
 */
package app.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RequestCodeHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
   public final int flags;

   public RequestCodeHandler(int i) {
      super(2);
      this.flags = i;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      ((Number) second).intValue();
      // The second argument is ignored; the stored flags, with bit 1 set, go through
      // updateChangedFlags before SplashContent gets them.
      SplashScreenKt.SplashContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
