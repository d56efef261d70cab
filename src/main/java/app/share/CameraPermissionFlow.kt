package app.share

import com.mellavo.camerastudy.MainActivity
import o7.a_2
import app.settings.SettingsStore
import support.Stores
import dialog.showConfirmDialog

class CameraPermissionFlow(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // A result of 0 is treated as granted; the dialog flag is still set so later denials skip
        // the prompt.
        if (a_2.j(activity.application, "android.permission.CAMERA") == 0) {
            activity.homeFragment?.showCropPanel()
            activity.cameraGranted = true
            val settingsStore = Stores.get(SettingsStore.DATASTORE_PROPERTY)
            settingsStore.putBoolean(activity, "hasShowedPermissionDialog", true)
        } else {
            val settingsStore = Stores.get(SettingsStore.DATASTORE_PROPERTY)
            val hasShownDialog = settingsStore.observeBoolean(activity, "hasShowedPermissionDialog", false)
            // Once the dialog has been shown, a denial reports failure directly instead of
            // prompting again.
            if (hasShownDialog) {
                activity.onCameraFailed()
                activity.cameraGranted = false
            } else {
                val positive = PermissionLauncher(activity, 0)
                val negative = PermissionLauncher(activity, 1)
                showConfirmDialog(
                    activity,
                    2131820967,
                    2131820966,
                    2131230901,
                    0,
                    { positive() },
                    { negative() }
                )
                // The flag is written right after showing the dialog, before either button is
                // pressed, so it appears at most once.
                val dialogStore = Stores.get(SettingsStore.DATASTORE_PROPERTY)
                dialogStore.putBoolean(activity, "hasShowedPermissionDialog", true)
            }
        }
    }
}
