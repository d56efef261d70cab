package app.share;

import android.os.Build;
import app.chat.AppDataManager;
import com.mellavo.camerastudy.MainActivity;
import java.util.Arrays;

public final class PermissionLauncher extends xh.j_2 implements wh.a_2 {
   public final int step;
   public final MainActivity activity;

   public PermissionLauncher(MainActivity activity, int step) {
      super(0);
      this.step = step;
      this.activity = activity;
   }

   @Override
   public final Object c() {
      kh.o_2 unit = kh.o_2.a;
      // Steps 0 and 1 both run the permission check; any other step builds an AppDataManager.
      switch (this.step) {
         case 0:
            this.checkAndRequestPermissions();
            return unit;
         case 1:
            this.checkAndRequestPermissions();
            return unit;
         default:
            return new AppDataManager(this.activity);
      }
   }

   public final void checkAndRequestPermissions() {
      int step = this.step;
      MainActivity activity = this.activity;
      switch (step) {
         // Step 0 treats the camera as denied: it reports failure, clears the flag and launches a
         // retry coroutine.
         case 0: {
            int defaultTab = MainActivity.DEFAULT_TAB;
            activity.onCameraFailed();
            activity.cameraGranted = false;
            jc.d_2.V(c0.q_2.o(activity), null, 0, new CameraPermissionRetry(activity, null), 3);
            break;
         }
         default: {
            jc.d_2.u(activity, "<this>");
            String[] perms = PermissionList.PERMISSIONS;
            // Only the first entry of PERMISSIONS is checked.
            String[] requested = Arrays.copyOf(perms, 1);
            t0.z_2 versions = rj.a_2.a;
            for (String str : requested) {
               Integer num = (Integer) versions.get(str);
               // A permission with no version entry, or whose version is at or below the running
               // SDK, is checked; others are treated as granted.
               if (num == null || Build.VERSION.SDK_INT >= (int) num) {
                  boolean granted = false;
                  try {
                     if (a8.c_2.w(activity, str) == 0) {
                        granted = true;
                     }
                  } catch (RuntimeException e) {
                  }
                  if (granted) {
                  } else {
                     String[] rationalePerms = Arrays.copyOf(perms, 1);
                     boolean showRationale = rj.a_2.a(activity, rationalePerms);
                     // When a rationale should be shown, failure is reported and no new request is
                     // made.
                     if (showRationale) {
                        activity.onCameraFailed();
                        activity.cameraGranted = false;
                        jc.d_2.V(c0.q_2.o(activity), null, 0, new CameraFailureReporter(activity, null), 3);
                        return;
                     }
                     // Requests the full list with request code 0; the outcome arrives later.
                     y3.f_2.N(activity, perms, 0);
                     return;
                  }
               }
            }
            // Reached only when every checked permission is granted or does not apply.
            activity.onCameraSuccess();
            break;
         }
      }
   }
}
