/*
 * A suspending callable that only calls loadContent on the given ShareActivity.
 */
package app.share

import com.mellavo.camerastudy.ShareActivity

class ShareActivityLauncher(private val activity: ShareActivity) {
    suspend operator fun invoke() {
        activity.loadContent()
    }
}
