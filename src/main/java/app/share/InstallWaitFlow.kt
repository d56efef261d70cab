/*
 * Clears the saved user through the activity's helper each time it is invoked.
 */
package app.share

import com.mellavo.camerastudy.MainActivity

class InstallWaitFlow(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.getHelper().clearSavedUser()
    }
}
