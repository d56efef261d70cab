package app.chat2

import android.view.View
import app.binding.CardLayout

class ViewVisibilityJob(private val owner: CardController) {
    suspend fun run() {
        val logonRepository = owner.getLogonRepo()
        val syncData = logonRepository.syncData()
        val binding = owner.binding as CardLayout
        // INVISIBLE rather than GONE keeps the status view's space in the layout.
        binding.statusView.visibility = if (syncData) View.VISIBLE else View.INVISIBLE
    }
}
