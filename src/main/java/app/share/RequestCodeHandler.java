package app.share;

public final class RequestCodeHandler extends xh.j_2 implements wh.e_2 {
   public final int flags;

   public RequestCodeHandler(int i) {
      super(2);
      this.flags = i;
   }

   @Override
   public final Object h(Object first, Object second) {
      k1.m_2 composer = (k1.m_2) first;
      ((Number) second).intValue();
      // The low bit is always set on the flags passed on, whatever value was stored.
      ca.g_2.a(composer, k1.t_2.m(this.flags | 1));
      return kh.o_2.a;
   }
}
