package mg

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The trailing rating row (layout chat_item_rating); its views are looked up when bound.
 */
class RatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
