/*
 * Looks up a message row's text container and id label once at creation; a missing id fails there,
 * since both properties are non-null.
 */
package mg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer

/**
 * Row of one chat message (layout chat_item_answer).
 */
class AnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: TypeWriteContainer = itemView.findViewById(R.id.type_write_container)
    val problemIdView: TextView = itemView.findViewById(R.id.tv_problem_id)
}
