package app.share;

import android.widget.PopupWindow;

public final class PopupHandler extends xh.j_2 implements wh.e_2 {
   /**
    * Shared instances; kind picks the branch taken in h.
    */
   public static final PopupHandler FIRST = new PopupHandler(0);
   public static final PopupHandler SECOND = new PopupHandler(1);
   public final int kind;

   public PopupHandler(int i) {
      super(2);
      this.kind = i;
   }

   @Override
   public final Object h(Object first, Object second) {
      kh.o_2 unit = kh.o_2.a;
      switch (this.kind) {
         case 0: {
            k1.m_2 composer = (k1.m_2) first;
            int changed = ((Number) second).intValue();
            // With only bit 2 set among mask 11 and z() true, N() runs instead of drawing the
            // content.
            if ((changed & 11) == 2 && ((k1.s_2) composer).z()) {
               ((k1.s_2) composer).N();
            } else {
               ca.g_2.a(composer, 0);
            }
            return unit;
         }
         // Kind 1 casts its arguments but only returns the unit value.
         default: {
            String text = (String) first;
            PopupWindow popup = (PopupWindow) second;
            return unit;
         }
      }
   }
}
