package json;

import java.io.IOException;

import le.f_2;
import le.g_2;

/**
 * Kind 0 writes a String. Every other kind writes a Boolean, so a value of any other type fails
 * the cast.
 */
public final class PrimitiveEncoder implements f_2 {
   public final int kind;

   public PrimitiveEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            ((g_2) context).b((String) value);
            break;
         default:
            ((g_2) context).c((Boolean) value);
      }

   }
}
