package app.share;

import com.mellavo.camerastudy.MainActivity;

public final class ActivityHolder extends a8.a_2 {
   public final MainActivity activity;

   public ActivityHolder(MainActivity mainActivity) {
      // Keeps the main activity for as long as this holder lives.
      this.activity = mainActivity;
   }
}
