package app.ui.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.listeners.HeightAdjustRunnable

/**
 * Placement helpers for the choice-answer layouts: each adds [view] to this layout, constrains it
 * and, once laid out, grows its height by the dimension [heightDimenRes] (HeightAdjustRunnable).
 */

/** Places the view at the top left of [parent]. */
fun ConstraintLayout.addViewToParentTopLeft(view: View, parent: ConstraintLayout, heightDimenRes: Int) {
    addView(view)
    val set = ConstraintSet()
    set.clone(parent)
    set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    set.applyTo(parent)
    view.post(HeightAdjustRunnable(view, this, heightDimenRes, 1))
}

/** Places the view below [anchor], left-aligned with it, [topMarginDimenRes] apart. */
fun ConstraintLayout.addViewLeftToLeftAndTopToBottom(
    view: View,
    anchor: View,
    topMarginDimenRes: Int,
    parent: ConstraintLayout,
    heightDimenRes: Int,
) {
    addView(view)
    val set = ConstraintSet()
    set.clone(parent)
    set.connect(view.id, ConstraintSet.START, anchor.id, ConstraintSet.START)
    set.connect(view.id, ConstraintSet.TOP, anchor.id, ConstraintSet.BOTTOM, resources.getDimension(topMarginDimenRes).toInt())
    set.applyTo(parent)
    view.post(HeightAdjustRunnable(view, this, heightDimenRes, 0))
}

/** As addViewLeftToLeftAndTopToBottom; without an anchor the view goes to the top left. */
fun ConstraintLayout.addViewBelow(
    view: View,
    anchor: View?,
    topMarginDimenRes: Int,
    parent: ConstraintLayout,
    heightDimenRes: Int,
) {
    if (anchor == null) {
        addViewToParentTopLeft(view, parent, heightDimenRes)
    } else {
        addViewLeftToLeftAndTopToBottom(view, anchor, topMarginDimenRes, parent, heightDimenRes)
    }
}
