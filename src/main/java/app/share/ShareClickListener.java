/*
 * Click handler for ShareActivity whose action chooses the behavior. Action 0 closes the screen
 * with no transition animation, and action 1 saves a screenshot of the scroll view. Any other
 * action first records a share analytics event, then saves with the second argument true. Both
 * save paths check write-storage permission first; when it is missing they request the storage
 * group with a StoragePermissionCallback tagged 0 or 1.
 */
package app.share;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsTracker;
import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import app.effects.StoragePermissionCallback;
import com.blankj.utilcode.util.PermissionUtils;
import com.mellavo.camerastudy.ShareActivity;
import databinding.ShareBinding;

public final class ShareClickListener implements View.OnClickListener {
   public final int action;
   public final ShareActivity activity;

   public ShareClickListener(ShareActivity shareActivity, int i) {
      this.action = i;
      this.activity = shareActivity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ShareActivity activity = this.activity;
      switch (action) {
         case 0: {
            int defaultFlag = ShareActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
            // Zero for both animations removes the exit transition; this must come right after
            // finish to take effect.
            activity.overridePendingTransition(0, 0);
            break;
         }
         case 1: {
            int defaultFlag2 = ShareActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
               ShareBinding binding = activity.binding;
               // binding is set late; reading it before it has been set throws an
               // UninitializedPropertyAccessException.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ScrollView scrollView = binding.scrollView;
               Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
               // This path differs from the share path only in the false second argument.
               activity.saveScreenshot(scrollView, false);
            } else {
               // The request covers the whole storage group, while the check above tests only
               // WRITE_EXTERNAL_STORAGE.
               PermissionUtils request = PermissionUtils.permission("android.permission-group.STORAGE");
               request.callback(new StoragePermissionCallback(0, activity));
               // The callback is registered before request, so the user's answer reaches it.
               request.request();
            }
            break;
         }
         default: {
            int defaultFlag3 = ShareActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The event is recorded before the permission check, so a tap is counted even when the
            // save has to wait for permission.
            AnalyticsTracker.recordEvent(applicationContext, "Um_Event_SharePic", true);
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
               ShareBinding binding2 = activity.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ScrollView scrollView2 = binding2.scrollView;
               Intrinsics.checkNotNullExpressionValue(scrollView2, "scrollView");
               activity.saveScreenshot(scrollView2, true);
            } else {
               PermissionUtils request2 = PermissionUtils.permission("android.permission-group.STORAGE");
               request2.callback(new StoragePermissionCallback(1, activity));
               request2.request();
            }
            break;
         }
      }
   }
}
