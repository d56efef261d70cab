package app.chat2

import android.view.View

class ToggleSuggestVisibility(private val fragment: AppLogon) {
    suspend fun toggle() {
        val b = fragment.getLogonRepo().syncData()
        val binding = fragment.binding as com.mellavo.camerastudy.databinding.CameraBinding
        // INVISIBLE, not GONE, so the indicator keeps its layout space.
        if (b) binding.indicatorView.visibility = View.VISIBLE else binding.indicatorView.visibility = View.INVISIBLE
    }
}
