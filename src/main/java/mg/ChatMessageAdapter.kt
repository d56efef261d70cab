/*
 * Binds a list of AIMessage items into a RecyclerView and appends one footer row after them for
 * rating and sharing. Positions fall into three view types: the footer, recommend messages with
 * message_type 3, and answer messages, whose view type is their own position. Binding stores the
 * last answer's container and share layout, the latest recommend view and the footer's rating bar
 * in mutable fields, which resetLastAnswerView and resetState later act on. showAnswerButton,
 * isRatingLocked and displayMode are read at bind time, so a change to them shows only once the
 * affected row is rebound.
 */
package mg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat2.FragmentResultHandler
import app.chat2.MessageClickHandler
import app.ui.listeners.AnswerConfirmCallback
import app.ui.listeners.NetworkClickListener
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.AIMessage
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer
import com.mellavo.camerastudy.ui.widget.ratingbar.ScaleRatingBar
import ie.RatingChangeListener
import x0.ChatActionCallback

class ChatMessageAdapter(
    val context: Context,
    val onAnswerConfirmCallBack: AnswerConfirmCallback,
    val messageShareClick: MessageClickHandler,
    val ratingShareClick: MessageClickHandler,
    val onImageClickCallBack: FragmentResultHandler,
    val recommendClick: MessageClickHandler
) : ListAdapter<AIMessage, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Shows the footer row at full height; while true, the last message's share layout stays
     * hidden.
     */
    var showAnswerButton = false
    var currentAnswerContainer: TypeWriteContainer? = null
    var lastShareLayout: ConstraintLayout? = null
    /**
     * Rating bar of the most recently bound footer, kept so resetState can clear it.
     */
    var ratingBar: ScaleRatingBar? = null
    /**
     * While false, every footer bind clears the rating to 0 and makes the bar editable again.
     */
    var isRatingLocked = false
    var lastAnswerContainer: TypeWriteContainer? = null
    /**
     * Most recently bound recommend item view, disabled by resetLastAnswerView.
     */
    var lastView: View? = null
    /**
     * Value 1 shows the rating bar and share layout in the footer; any other value shows the star
     * view instead.
     */
    var displayMode = 2
    var isStopped = false

    /**
     * One extra row for the footer: 3 messages give 4 items, with the footer at position 3.
     */
    override fun getItemCount(): Int {
        return currentList.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The footer test comes first so currentList is never indexed at the footer position, which
     * lies past the list's end. Because answers use their position as view type, answer holders
     * are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> 0x7FFFFFFF // RATING_ITEM_VIEW_TYPE
            currentList[position].message_type == 3 -> 0x7FFFFFFD // RECOMMEND_ITEM_VIEW_TYPE
            else -> position
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        val itemView = holder.itemView

        if (type == 0x7FFFFFFF) {
            itemView.isVisible = showAnswerButton
            itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                // A hidden footer keeps a height of 1 rather than the dimension-based height.
                val value = if (showAnswerButton) {
                    itemView.resources.getDimension(R.dimen._52sdp).toInt()
                } else 1
                height = value
            }

            // 获取评分控件和分享布局
            val bar = itemView.findViewById<ScaleRatingBar>(R.id.rb_rating)
            val shareLayout = itemView.findViewById<ConstraintLayout>(R.id.ll_share)
            ratingBar = bar

            // 处理评分逻辑
            if (!isRatingLocked) {
                bar?.setIsIndicator(false)
                ratingBar?.setRating(0f)
            }
            val viewStar = itemView.findViewById<View>(R.id.ll_view_star)
            if (displayMode == 1) {
                bar.isVisible = true
                viewStar.isVisible = false
                shareLayout.isVisible = true
                bar.setOnRatingChangeListener(RatingChangeListener(26, this))
                shareLayout.setOnClickListener(MessageClickListener(this, position, 0))
            } else {
                bar.isVisible = false
                viewStar.isVisible = true
                shareLayout.isVisible = false
            }
        } else if (getItemViewType(position) == 0x7FFFFFFD) {
            val holder = holder as RecommendHolder
            val itemView = holder.contentView
            lastView = itemView
            itemView.findViewById<TextView>(R.id.tv_recommend_content).setText(currentList[position].message_content)
            val action = ChatActionCallback(holder, 16, this)
            itemView.setOnClickListener(NetworkClickListener(context, action))
        } else {
            val holder = holder as AnswerHolder
            val message = currentList[position]
            val container = holder.container
            val firstMessage = container.tag
            val tvQuestionId = holder.problemIdView
            if (message.problem_id > 0) {
                tvQuestionId.isVisible = true
                tvQuestionId.text = "题目ID：${message.problem_id}"
                tvQuestionId.isVisible = false
            } else {
                tvQuestionId.isVisible = false
            }
            val llShare = itemView.findViewById<ConstraintLayout>(R.id.ll_share)
            llShare.setOnClickListener(MessageClickListener(this, position, 1))
            // itemCount - 2 is the last message, since the footer takes itemCount - 1: with 3
            // messages, itemCount is 4 and position 2 is recorded.
            if (position == itemCount - 2) {
                lastAnswerContainer = container
                currentAnswerContainer = container
                lastShareLayout = if (message.message_share_type == 2) llShare else null
            }
            when {
                message.message_share_type == 2 && position != itemCount - 2 -> llShare.isVisible = true
                message.message_share_type == 2 && position == itemCount - 2 && !showAnswerButton -> llShare.isVisible = true
                else -> llShare.isVisible = false
            }
            val callback = onImageClickCallBack
            // The container's tag holds the message it last rendered; rendering is skipped when
            // the same message (by equality) is bound again, so existing child views are kept.
            if (firstMessage == null) {
                container.render(message, false, callback)
                container.tag = message
            } else if (firstMessage != message) {
                // A reused container is cleared, including topTextView, before a different message
                // is rendered into it.
                container.removeAllViews()
                container.topTextView = null
                container.render(message, false, callback)
                container.tag = message
            }
            container.setOnAnswerConfirmCallBack(onAnswerConfirmCallBack)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than the two footer and recommend values inflates the answer
        // layout.
        return when (viewType) {
            0x7FFFFFFD -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_recommend, parent, false)
                RecommendHolder(itemView)
            }
            0x7FFFFFFF -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_rating, parent, false)
                RatingHolder(itemView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_answer, parent, false)
                AnswerHolder(itemView)
            }
        }
    }

    /**
     * Disables the latest recommend view, strips its text drawables and hides the last message's
     * share layout when one was recorded.
     */
    fun resetLastAnswerView() {
        lastView?.let {
            it.isEnabled = false
            it.findViewById<TextView>(R.id.tv_recommend_content).setCompoundDrawables(null, null, null, null)
        }
        lastShareLayout?.isVisible = false
    }

    /**
     * Unlocks and clears the rating, hides the footer, then rebinds it at position
     * currentList.size, e.g. position 3 for 3 messages.
     */
    fun resetState() {
        ratingBar?.setIsIndicator(false)
        ratingBar?.setRating(0f)
        isRatingLocked = false
        showAnswerButton = false
        notifyItemChanged(currentList.size)
    }

    fun submitList(list: ArrayList<AIMessage>) {
        super.submitList(list)
    }

    companion object {
        /**
         * One diff callback instance is shared by every adapter instance.
         */
        val DIFF_CALLBACK = ChatDiffCallback(1)
    }

}
