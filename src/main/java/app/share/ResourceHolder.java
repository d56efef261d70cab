/*
 * Builds one static composable lambda around PopupHandler.FIRST when the class loads, under a
 * fixed key and with tracking off.
 */
package app.share;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ResourceHolder {
   public static final ComposableLambda DEFAULT_STYLE;

   static {
      PopupHandler first = PopupHandler.FIRST;
      DEFAULT_STYLE = ComposableLambdaKt.composableLambdaInstance(-202952952, false, first);
   }
}
