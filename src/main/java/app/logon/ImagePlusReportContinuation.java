package app.logon;

import app.request.ActionDispatcher;
import app.request.RequestGeneralInformation;

import ea.c_2;

import hi.z_2;

import kh.o_2;

import oh.f_2;

import qh.i_2;

import wh.e_2;

/**
 * Coroutine body that dispatches one general-information request with its fixed tag. It returns
 * o_2.a without suspending.
 */
public final class ImagePlusReportContinuation extends i_2 implements e_2 {
   public final ActionDispatcher tracker;

   public ImagePlusReportContinuation(ActionDispatcher tracker, f_2 completion) {
      super(2, completion);
      this.tracker = tracker;
   }

   @Override
   public final f_2 n(Object value, f_2 completion) {
      return new ImagePlusReportContinuation(this.tracker, completion);
   }

   @Override
   public final Object h(Object scope, Object completion) {
      // Builds a fresh instance for this completion and runs it at once with o_2.a.
      return ((ImagePlusReportContinuation)this.n((z_2)scope, (f_2)completion)).s(o_2.a);
   }

   @Override
   public final Object s(Object result) {
      c_2.p(result);
      RequestGeneralInformation request = new RequestGeneralInformation("image_plus");
      this.tracker.dispatch(request);
      return o_2.a;
   }
}
