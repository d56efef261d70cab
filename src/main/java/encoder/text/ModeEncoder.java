package encoder.text;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

import encoding.EncodingStep;

public final class ModeEncoder extends EncodingStep {
   public final int mode;

   public ModeEncoder(int mode) {
      super(12);
      this.mode = mode;
   }

   @Override
   public final void encode(EncoderContext ctx) {
      switch(this.mode) {
         case 1:
            StringBuilder buf = new StringBuilder();

            while(ctx.hasMore()) {
               char ch = ctx.currentChar();
               ++ctx.position;
               this.encodeChar(ch, buf);
               if (buf.length() % 3 != 0) {
                  continue;
               }

               EncodingStep.flushPending(ctx, buf);
               int groupSize;
               switch(this.mode) {
                  case 0:
                     groupSize = 2;
                     break;
                  default:
                     groupSize = 3;
               }

               if (jc.d_2.Y(ctx.message, ctx.position, groupSize) != groupSize) {
                  ctx.pendingSkip = 0;
                  break;
               }
            }

            this.finish(ctx, buf);
            return;
         default:
            super.encode(ctx);
      }
   }

   @Override
   public final int encodeChar(char ch, StringBuilder buf) {
      switch(this.mode) {
         case 0:
            if (ch == ' ') {
               buf.append('\u0003');
            } else if (ch >= '0' && ch <= '9') {
               buf.append((char)(ch - 44));
            } else if (ch >= 'a' && ch <= 'z') {
               buf.append((char)(ch - 83));
            } else {
               if (ch < ' ') {
                  buf.append('\u0000');
                  buf.append(ch);
                  return 2;
               }

               if (ch >= '!' && ch <= 47) {
                  buf.append('\u0001');
                  buf.append((char)(ch - 33));
                  return 2;
               }

               if (ch >= ':' && ch <= 64) {
                  buf.append('\u0001');
                  buf.append((char)(ch - 43));
                  return 2;
               }

               if (ch >= '[' && ch <= 95) {
                  buf.append('\u0001');
                  buf.append((char)(ch - 69));
                  return 2;
               }

               if (ch == '`') {
                  buf.append('\u0002');
                  buf.append((char)(ch - 96));
                  return 2;
               }

               if (ch >= 'A' && ch <= 'Z') {
                  buf.append('\u0002');
                  buf.append((char)(ch - 64));
                  return 2;
               }

               if (ch >= '{' && ch <= 127) {
                  buf.append('\u0002');
                  buf.append((char)(ch - 96));
                  return 2;
               }

               buf.append("\u0001\u001e");
               return 2 + this.encodeChar((char)(ch - 128), buf);
            }

            return 1;
         default:
            if (ch != '\r') {
               if (ch != ' ') {
                  if (ch != '*') {
                     if (ch != '>') {
                        if (ch >= '0' && ch <= '9') {
                           buf.append((char)(ch - 44));
                        } else {
                           if (ch < 'A' || ch > 'Z') {
                              jc.d_2.O(ch);
                              throw null;
                           }

                           buf.append((char)(ch - 51));
                        }
                     } else {
                        buf.append('\u0002');
                     }
                  } else {
                     buf.append('\u0001');
                  }
               } else {
                  buf.append('\u0003');
               }
            } else {
               buf.append('\u0000');
            }

            return 1;
      }
   }

   @Override
   public final int getGroupSize() {
      switch(this.mode) {
         case 0:
            return 2;
         default:
            return 3;
      }
   }

   @Override
   public final void finish(EncoderContext context, StringBuilder buf) {
      switch(this.mode) {
         case 1:
            StringBuilder output = context.output;
            context.updateMode(output.length());
            SymbolInfo layout = context.segment;
            int limit = layout.getDataCapacity();
            limit -= output.length();
            int pending = buf.length();
            context.position -= pending;
            String message = context.message;
            if ((message.length() - context.trailingCount) - context.position > 1 || limit > 1 || message.length() - context.trailingCount - context.position != limit) {
               context.writeChar('\u00fe');
            }

            if (context.pendingSkip < 0) {
               context.pendingSkip = 0;
            }
            return;
         default:
            super.finish(context, buf);
      }
   }
}
