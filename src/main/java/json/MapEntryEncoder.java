/*
 * Encoder selected by kind, used for values that have no registered encoder. Kind 1 treats the
 * value as a Map.Entry and writes its key and its value as two fields through the context's d
 * method, so the context's null rule applies to each of them. Kind 0 and every other kind throw
 * b_2 naming the value's canonical class.
 */
package json;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import le.b_2;
import le.d_2;
import le.e_2;
import oe.f_2;

public final class MapEntryEncoder implements d_2 {
   public final int kind;

   public MapEntryEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            e_2 missingContext = (e_2) context;
            throw new b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         case 1:
            // writes a map entry as its key and value fields
            Map.Entry entry = (Map.Entry) value;
            e_2 entryContext = (e_2) context;
            Charset charset = f_2.f;
            final Object key = entry.getKey();
            entryContext.d(f_2.g, key);
            entryContext.d(f_2.h, entry.getValue());
            break;
         default:
            e_2 fallbackContext = (e_2) context;
            throw new b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }

   }
}
