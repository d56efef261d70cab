package app.share;

public final class ProviderFunction extends xh.j_2 implements wh.a_2 {
   public final int step;
   public final c.r_2 source;

   public ProviderFunction(c.r_2 activity, int i) {
      super(0);
      this.step = i;
      this.source = activity;
   }

   @Override
   public final Object c() {
      // Every step resolves the same way, through host.e().
      switch (this.step) {
         case 0:
            return this.resolve();
         case 1:
            return this.resolve();
         default:
            return this.resolve();
      }
   }

   public final g5.b_2 resolve() {
      c.r_2 host = this.source;
      switch (this.step) {
         case 0:
            return host.e();
         case 1:
            return host.e();
         default:
            return host.e();
      }
   }
}
