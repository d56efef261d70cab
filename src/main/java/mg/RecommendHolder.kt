package mg

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of a recommended question (layout chat_item_recommend); the whole row is clickable.
 */
class RecommendHolder(val contentView: View) : RecyclerView.ViewHolder(contentView)
