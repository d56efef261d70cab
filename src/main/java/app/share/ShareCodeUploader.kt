/*
 * Routes the share code from an install result by login state. With no logged-in user, it is saved
 * under the "share_code" preference. Otherwise, it is sent to the view model, together with the
 * user's token, as a LogonUserLinkEvent.
 */
package app.share

import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall
import prefs.Preferences
import app.request.LogonUserLinkEvent

class ShareCodeUploader(
    activity: MainActivity,
    private val install: ResponseBeanOfOpenInstall
) {
    private val activity = activity
    
    suspend operator fun invoke() {
        if (!this.activity.getHelper().hasLoggedInUser()) {
            val shareCode = install.shareCode
            Preferences.putString("share_code", shareCode)
        } else {
            val viewModel = activity.cStudyViewModel
            val action = LogonUserLinkEvent(
                activity.getHelper().loadUserToken(),
                install.shareCode
            )
            viewModel.dispatch(action)
        }
    }
}
