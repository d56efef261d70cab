package app.chat2

import app.request.RequestLearnTimeInformation
import com.bumptech.glide.d_2

private suspend inline fun CameraCropFragment.FirstRunCheckCoroutine() {
    // A failed sync returns before the flag is set, so a later call can still send.
    if (!appDataManager.syncData()) return
    // The request is sent only once per application instance
    if (d_2.b.debugMode) return
    d_2.b.debugMode = true
    viewModel.dispatch(RequestLearnTimeInformation(appDataManager.loadUserInfo()))
}
