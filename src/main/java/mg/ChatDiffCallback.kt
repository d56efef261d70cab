package mg

import androidx.recyclerview.widget.DiffUtil
import com.mellavo.camerastudy.http.bean.AIMessage

/**
 * A message is the same item when its messageTime matches, and unchanged when all fields match.
 */
class ChatDiffCallback(val kind: Int) : DiffUtil.ItemCallback<AIMessage>() {
    override fun areItemsTheSame(oldItem: AIMessage, newItem: AIMessage): Boolean =
        oldItem.messageTime == newItem.messageTime

    override fun areContentsTheSame(oldItem: AIMessage, newItem: AIMessage): Boolean =
        oldItem == newItem
}
