package x0

import androidx.recyclerview.widget.RecyclerView
import mg.ChatMessageAdapter

/**
 * Click on a recommended-question row: hands the row's position to the adapter's select handler.
 */
class ChatActionCallback(
    val holder: RecyclerView.ViewHolder,
    val kind: Int,
    val adapter: ChatMessageAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.recommendClick.onItemClick(holder.bindingAdapterPosition)
    }
}
