package app.effects;

import com.blankj.utilcode.util.PermissionUtils;
import com.mellavo.camerastudy.ShareActivity;

/**
 * Storage-permission answer for ShareClickListener: once granted, the share screen's scroll view is
 * captured, for sharing when kind is 1 and for saving otherwise. A denial does nothing.
 */
public final class StoragePermissionCallback implements PermissionUtils.SimpleCallback {
   public final int kind;
   public final ShareActivity activity;

   public StoragePermissionCallback(int kind, ShareActivity activity) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public void onGranted() {
      this.activity.saveScreenshot(this.activity.binding.scrollView, this.kind == 1);
   }

   @Override
   public void onDenied() {
   }
}
