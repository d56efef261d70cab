package app.share

import app.util.common.withLoading
import com.mellavo.camerastudy.MainActivity

class ShowLoadingCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // A new MainStartup is built on each call.
        withLoading(activity, MainStartup(activity))
    }
}
