package app.share;

import com.mellavo.camerastudy.MainActivity;

public final class MainStartup extends qh.i_2 implements wh.e_2 {
   public Object scope;
   public final MainActivity activity;

   public MainStartup(MainActivity mainActivity, oh.f_2 continuation) {
      super(2, continuation);
      this.activity = mainActivity;
   }

   @Override
   public final Object h(Object value, Object completion) {
      // Each call binds a fresh instance to its own scope, so launches never share the scope
      // field.
      MainStartup startup = (MainStartup) this.n((hi.z_2)value, (oh.f_2)completion);
      kh.o_2 unit = kh.o_2.a;
      startup.s(unit);
      return unit;
   }

   @Override
   public final oh.f_2 n(Object value, oh.f_2 continuation) {
      MainStartup mainStartup = new MainStartup(this.activity, continuation);
      mainStartup.scope = value;
      return mainStartup;
   }

   @Override
   public final Object s(Object result) {
      ea.c_2.p(result);
      hi.z_2 scope = (hi.z_2) this.scope;
      MainActivity mainActivity = this.activity;
      // Starts three independent coroutines in the scope; s returns without waiting for any of
      // them.
      jc.d_2.V(scope, null, 0, new ObserveUserCoroutine(mainActivity, null), 3);
      MainActivity mainActivity2 = this.activity;
      jc.d_2.V(scope, null, 0, new ObserveSettingsCoroutine(mainActivity2, null), 3);
      MainActivity mainActivity3 = this.activity;
      jc.d_2.V(scope, null, 0, new ObserveDialogCoroutine(mainActivity3, null), 3);
      return kh.o_2.a;
   }
}
