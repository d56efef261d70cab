package app.share

import prefs.Preferences
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall
import app.request.LogonUserLinkEvent

class OpenInstallCoroutine(private val activity: MainActivity, private val openinstallsetup: ResponseBeanOfOpenInstall) {
    suspend operator fun invoke() {
        val serviceStatus = activity.getHelper()
        // When hasLoggedInUser() is true, the share code is sent now with the user info. Otherwise it is
        // stored under the key share_code.
        if (serviceStatus.hasLoggedInUser()) {
            activity.cStudyViewModel.dispatch(LogonUserLinkEvent(activity.getHelper().loadUserToken(), openinstallsetup.shareCode))
        } else {
            Preferences.putString("share_code", openinstallsetup.shareCode)
        }
    }
}
