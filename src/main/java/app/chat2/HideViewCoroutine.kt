package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Hides the item view and collapses its row in the RecyclerView.
fun hideView(owner: AiChatFragment, view: View) {
    owner.needsReload = true
    view.visibility = View.GONE
    val layoutParams = view.layoutParams
    // Throws unless the view carries RecyclerView.LayoutParams.
    val params = layoutParams as RecyclerView.LayoutParams
    params.height = 1
    // Reassigning layoutParams requests a new layout, so the height applies.
    view.layoutParams = params
}
