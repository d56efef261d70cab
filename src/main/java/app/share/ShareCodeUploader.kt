package app.share

import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.http.bean.ResponseBeanOfOpenInstall
import app.util.common.saveString
import app.request.LogonUserLinkEvent

class ShareCodeUploader(
    activity: MainActivity,
    private val install: ResponseBeanOfOpenInstall
) {
    private val activity = activity
    
    suspend operator fun invoke() {
        // Without synced data the code is stored under "share_code"; otherwise it is linked to the
        // current user through the chat view model.
        if (!this.activity.getHelper().syncData()) {
            val shareCode = install.shareCode
            saveString("share_code", shareCode)
        } else {
            val viewModel = activity.chatViewModel.value
            val action = LogonUserLinkEvent(
                activity.getHelper().loadUserInfo(),
                install.shareCode
            )
            viewModel.dispatch(action)
        }
    }
}
