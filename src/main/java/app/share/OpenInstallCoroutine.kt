package app.share

import app.util.common.saveString
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall
import app.request.LogonUserLinkEvent

class OpenInstallCoroutine(private val activity: MainActivity, private val openinstallsetup: ResponseBeanOfOpenInstall) {
    suspend operator fun invoke() {
        val serviceStatus = activity.helper
        // When syncData() is true, the share code is sent now with the user info. Otherwise it is
        // stored under the key share_code.
        if (serviceStatus.syncData()) {
            activity.chatViewModel.value.dispatch(LogonUserLinkEvent(activity.helper.loadUserInfo(), openinstallsetup.shareCode))
        } else {
            saveString("share_code", openinstallsetup.shareCode)
        }
    }
}
