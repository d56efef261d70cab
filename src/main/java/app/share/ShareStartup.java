package app.share;

import com.mellavo.camerastudy.ShareActivity;

public final class ShareStartup extends qh.i_2 implements wh.e_2 {
   public Object scope;
   public final ShareActivity activity;

   public ShareStartup(ShareActivity shareActivity, oh.f_2 continuation) {
      super(2, continuation);
      this.activity = shareActivity;
   }

   @Override
   public final Object h(Object value, Object completion) {
      ShareStartup startup = (ShareStartup) this.n((hi.z_2)value, (oh.f_2)completion);
      kh.o_2 unit = kh.o_2.a;
      startup.s(unit);
      return unit;
   }

   @Override
   public final oh.f_2 n(Object value, oh.f_2 continuation) {
      // Each launch gets a new instance carrying its own scope.
      ShareStartup shareStartup = new ShareStartup(this.activity, continuation);
      shareStartup.scope = value;
      return shareStartup;
   }

   @Override
   public final Object s(Object result) {
      ea.c_2.p(result);
      // Starts the collector as a child of the scope and returns without waiting for it.
      jc.d_2.V((hi.z_2) this.scope, null, 0, new ShareActivityCollector(this.activity, null), 3);
      return kh.o_2.a;
   }
}
