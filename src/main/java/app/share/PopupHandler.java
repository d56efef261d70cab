/*
 * Two-argument callback shared through two singletons. FIRST, kind 0, is a Compose body that draws
 * SplashContent. SECOND, like any other kind, takes a string and a PopupWindow and returns Unit
 * without acting on either.
 */
package app.share;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.PopupWindow;

import androidx.compose.runtime.Composer;

public final class PopupHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
   public static final PopupHandler FIRST = new PopupHandler(0);
   public static final PopupHandler SECOND = new PopupHandler(1);
   public final int kind;

   public PopupHandler(int i) {
      super(2);
      this.kind = i;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) first;
            int changed = ((Number) second).intValue();
            // When the changed bits report no new input and the composer allows skipping, the
            // existing group is kept instead of drawing SplashContent again.
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // SplashContent receives zero changed flags.
               SplashScreenKt.SplashContent(composer, 0);
            }
            return unit;
         }
         default: {
            String text = (String) first;
            PopupWindow popup = (PopupWindow) second;
            return unit;
         }
      }
   }
}
