/*
 * Decides what happens when the camera is needed. If the permission is granted, it shows the crop
 * panel, marks the camera granted and saves the "hasShowedPermissionDialog" flag. If not, and the
 * flag is already set, it reports a camera failure. Otherwise it shows a confirm dialog whose two
 * buttons invoke PermissionLauncher with 0 and 1, and then saves the flag.
 */
package app.share

import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.MainActivity
import androidx.core.content.ContextCompat
import app.settings.SettingsStore
import app.ui.listeners.ConfirmDialogKt.showConfirmDialog

class CameraPermissionFlow(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result takes the denied branch.
        if (ContextCompat.checkSelfPermission(activity.application, "android.permission.CAMERA") == 0) {
            activity.homeFragment?.showCropPanel()
            activity.cameraGranted = true
            val settingsStore = SettingsStore.INSTANCE
            settingsStore.putBoolean(activity, "hasShowedPermissionDialog", true)
        } else {
            val settingsStore = SettingsStore.INSTANCE
            val hasShownDialog = settingsStore.observeBoolean(activity, "hasShowedPermissionDialog", false)
            if (hasShownDialog) {
                activity.onCameraFailed()
                activity.cameraGranted = false
            } else {
                val positive = PermissionLauncher(activity, 0)
                val negative = PermissionLauncher(activity, 1)
                showConfirmDialog(
                    activity,
                    R.string.camera_permission_title,
                    R.string.camera_permission_message,
                    R.drawable.btn_right_bg,
                    0,
                    { positive() },
                    { _: Any? -> negative() },
                    130918
                )
                // The flag is saved as soon as the dialog is shown, not on a button press, so a
                // later denied call goes straight to onCameraFailed whichever button was chosen.
                val dialogStore = SettingsStore.INSTANCE
                dialogStore.putBoolean(activity, "hasShowedPermissionDialog", true)
            }
        }
    }
}
