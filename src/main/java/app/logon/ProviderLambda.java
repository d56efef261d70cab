package app.logon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.chat.AppDataManager;
import app.chat.LearnCacheWriter;

public final class ProviderLambda extends Lambda<Object> implements Function0<Object> {
   public final int caseIndex;
   public final BaseBindingFragment fragment;

   public ProviderLambda(BaseBindingFragment fragment, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   /**
    * Case 0 builds a LearnCacheWriter and any other index outside 1–2 builds an AppDataManager,
    * both from host.V(). Cases 1 and 2 return Unit.INSTANCE.
    */
   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      int index = this.caseIndex;
      BaseBindingFragment host = this.fragment;
      switch (index) {
         case 0:
            return new LearnCacheWriter(host.requireContext());
         case 1:
            // The index is always 1 here, so this always calls onBackAction.
            switch (index) {
               case 1:
                  host.onBackAction();
                  break;
               default:
                  host.onToolbarRightClick();
            }

            return unit;
         case 2:
            // The index is 2 here, so the default branch always runs and calls onToolbarRightClick.
            switch (index) {
               case 1:
                  host.onBackAction();
                  break;
               default:
                  host.onToolbarRightClick();
            }

            return unit;
         default:
            return new AppDataManager(host.requireContext());
      }
   }
}
