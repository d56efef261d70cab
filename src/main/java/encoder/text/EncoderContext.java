/*
 * Mutable state that Data Matrix encoding steps share: the message as ISO-8859-1 characters, a
 * read position, the codeword output buffer and the chosen symbol. Steps read through currentChar
 * and hasMore, advance position themselves, append with writeChar, and call updateMode to pick a
 * symbol big enough for the output so far.
 */
package encoder.text;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
   public final String message;
   public final StringBuilder output;
   public int pendingSkip;
   public int position;
   public SymbolShapeHint forcedMode;
   public int trailingCount;
   public SymbolInfo segment;

   public EncoderContext(String message) {
      byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
      StringBuilder sb = new StringBuilder(bytes.length);
      int length = bytes.length;

      for(int index = 0; index < length; ++index) {
         char c = (char)(bytes[index] & 255);
         // getBytes replaces characters it cannot map with '?', so a '?' byte where the input
         // character is not '?' shows the character is outside Latin-1. For example, 'é' passes,
         // but '€' throws.
         if (c == '?' && message.charAt(index) != '?') {
            throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
         }

         sb.append(c);
      }

      this.message = sb.toString();
      this.forcedMode = SymbolShapeHint.FORCE_NONE;
      StringBuilder result = new StringBuilder(message.length());
      this.output = result;
      this.pendingSkip = -1;
   }

   public final char currentChar() {
      return this.message.charAt(this.position);
   }

   public final boolean hasMore() {
      // The last trailingCount characters are never read. For example, with length 10 and
      // trailingCount 2, reading stops when position reaches 8.
      return this.position < this.message.length() - this.trailingCount;
   }

   public final void updateMode(int len) {
      SymbolInfo layout = this.segment;
      // The symbol is replaced only when none is set or the requested length exceeds its capacity,
      // so it can grow but never shrinks.
      if (layout == null || len > layout.getDataCapacity()) {
         layout = SymbolInfo.lookup(len, this.forcedMode);
         this.segment = layout;
      }
   }

   public final void writeChar(char ch) {
      this.output.append(ch);
   }
}
