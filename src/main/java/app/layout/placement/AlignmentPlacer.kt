/*
 * Places a box's measured children during layout. For each placeable it takes the child at the
 * same index and reads the two shared refs as the space to align within. It asks the policy's
 * alignment for an offset under the scope's layout direction and places the placeable there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "DEPRECATION", "DEPRECATION_ERROR", "OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")

package app.layout.placement

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Places every measured child of a box at the policy's alignment inside the box bounds.
 */
class AlignmentPlacer(
    val placeables: Array<Placeable?>,
    val children: List<Measurable>,
    val measureScope: MeasureScope,
    val offsetX: Ref.IntRef,
    val offsetY: Ref.IntRef,
    val alignment: BoxMeasurePolicy,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(placeScope: Placeable.PlacementScope) {
        var index = 0
        for (placeable in placeables) {
            // A null slot fails this cast, so every entry must already be measured when placement
            // runs.
            placeable as Placeable
            val childrenOnEach = children[index]
            val parentLayoutDirection = measureScope.layoutDirection
            // The refs are read at placement time, so values written into them after construction
            // are the ones used.
            val offX = offsetX.element
            val offY = offsetY.element
            val boxAlignment = alignment.alignment
            childrenOnEach.parentData
            val parentWidth = placeable.width
            val parentHeight = placeable.height
            val alignmentAbs = IntSize(parentWidth, parentHeight)
            val childrenOffset = IntSize(offX, offY)
            // The placeable's own size is aligned within the refs' size; for a centred alignment a
            // 40x20 placeable in 100x60 lands at (30, 20).
            val localDirection = boxAlignment.align(alignmentAbs, childrenOffset, parentLayoutDirection)
            with(placeScope) {
                placeable.place(localDirection, 0f)
            }
            index++
        }
    }
}
