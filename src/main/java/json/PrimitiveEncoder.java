/*
 * Value encoder that writes one bare value into its context: kind 0 adds the value as a String and
 * any other kind adds it as a Boolean, throwing ClassCastException on other types.
 */
package json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class PrimitiveEncoder implements ValueEncoder {
   public final int kind;

   public PrimitiveEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      switch (this.kind) {
         case 0:
            ((ValueEncoderContext) context).add((String) value);
            break;
         default:
            ((ValueEncoderContext) context).add((Boolean) value);
      }

   }
}
