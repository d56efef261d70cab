/*
 * Zero-argument callback for MainActivity whose step chooses the action: steps 0 and 1 run
 * checkAndRequestPermissions and return Unit, and any other step returns a new AppDataManager.
 * Step 0 marks the camera as failed and launches CameraPermissionRetry. Step 1 checks the camera
 * permission and then reports success, launches CameraFailureReporter when a rationale is due, or
 * asks the system for the permission.
 */
package app.share;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.os.Build;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwnerKt;
import app.chat.AppDataManager;
import com.mellavo.camerastudy.MainActivity;
import java.util.Arrays;

public final class PermissionLauncher extends Lambda<Object> implements Function0<Object> {
   public final int step;
   public final MainActivity activity;

   public PermissionLauncher(MainActivity activity, int step) {
      super(0);
      this.step = step;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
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
         case 0: {
            int defaultTab = state.TabState.INSTANCE.getCurrentTab();
            // The failure callback runs before cameraGranted is cleared, and only then does the
            // retry coroutine start in the activity's lifecycle scope.
            activity.onCameraFailed();
            activity.cameraGranted = false;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CameraPermissionRetry(activity).invoke(continuation));
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            String[] perms = PermissionList.PERMISSIONS;
            // Copying only the first element keeps the check to the camera entry; with the
            // one-entry list this is the whole list.
            String[] requested = Arrays.copyOf(perms, 1);
            // Minimum SDK per permission (PermissionsDispatcher's table); the camera permission has none.
            SimpleArrayMap<String, Integer> versions = new SimpleArrayMap<>();
            for (String str : requested) {
               Integer num = (Integer) versions.get(str);
               // A permission with no minimum-SDK entry is always checked, so with the empty map
               // every requested permission is checked.
               if (num == null || Build.VERSION.SDK_INT >= (int) num) {
                  boolean granted = false;
                  // A RuntimeException from the checker leaves granted false, so the permission is
                  // treated as denied.
                  try {
                     // Zero is PermissionChecker's granted result.
                     if (PermissionChecker.checkSelfPermission(activity, str) == 0) {
                        granted = true;
                     }
                  } catch (RuntimeException e) {
                  }
                  if (granted) {
                  } else {
                     String[] rationalePerms = Arrays.copyOf(perms, 1);
                     // A rationale is due when the user has denied the permission before without
                     // blocking further prompts; in that case the flow reports failure instead of
                     // prompting again.
                     boolean showRationale = Arrays.stream(rationalePerms).anyMatch(p -> ActivityCompat.shouldShowRequestPermissionRationale(activity, p));
                     if (showRationale) {
                        activity.onCameraFailed();
                        activity.cameraGranted = false;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CameraFailureReporter(activity).invoke(continuation));
                        return;
                     }
                     // Request code 0 identifies this request when the system delivers the outcome
                     // to the activity's permission-result callback.
                     ActivityCompat.requestPermissions(activity, perms, 0);
                     return;
                  }
               }
            }
            // Reached only when every checked permission is already granted.
            activity.onCameraSuccess();
            break;
         }
      }
   }
}
