package app.chat2

import android.view.View

class ViewVisibilityUpdater(private val fragment: CameraFragment) {
    suspend fun update() {
        // INVISIBLE, not GONE, so the view keeps its layout space when logged out.
        val isLogon = fragment.logonRepo.syncData()
        if (isLogon) {
            fragment.binding.logonOnlyView.visibility = View.VISIBLE
        } else {
            fragment.binding.logonOnlyView.visibility = View.INVISIBLE
        }
    }
}
