package ie

import androidx.lifecycle.lifecycleScope
import app.chat2.saveRecord
import kotlinx.coroutines.launch
import mg.ChatMessageAdapter
import ratingbase.IndicatorView
import ratingbase.RatingBarListener

/**
 * Rating row of the chat list (kind 26, adapter): a star rating given by the user locks the row
 * (until ChatMessageAdapter.resetState) and sends the score through saveRecord, which dispatches
 * SendFeedback(token, score, chat id).
 */
class RatingChangeListener(val kind: Int, val adapter: ChatMessageAdapter) : RatingBarListener {
    override fun onRatingChange(ratingBar: IndicatorView, rating: Float, fromUser: Boolean) {
        // Ratings set by code (the reset to 0) are not sent.
        if (!fromUser) {
            return
        }
        adapter.isRatingLocked = true
        ratingBar.setIsIndicator(true)
        val owner = adapter.messageShareClick.owner
        owner.lifecycleScope.launch { saveRecord(owner, rating.toInt()) }
    }
}
