package mg

import android.view.View

/**
 * Share button of a chat row: kind 0 is the rating row's button, kind 1 a message row's button.
 * The position goes to the adapter's click handler (MessageClickHandler shares that message).
 */
class MessageClickListener(
    val adapter: ChatMessageAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            adapter.ratingShareClick.onItemClick(position)
        } else {
            adapter.messageShareClick.onItemClick(position)
        }
    }
}
