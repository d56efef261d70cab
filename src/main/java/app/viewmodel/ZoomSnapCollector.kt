/*
 * Moves the zoom controller toward snapThreshold on each call. It does nothing when the zoom is
 * already there and snaps directly when snapping is disabled. Otherwise it calls snapZoom with a
 * spec chosen from the current zoom.
 */
package app.viewmodel

import animation.ZoomController
import geometry.SnapPoint
import interaction.SnapSpec
import interaction.SnappingSpec
import unit.Dp

class ZoomSnapCollector(
    private val zoomController: ZoomController,
    private val snapThreshold: Dp,
    private val snapEnabled: Boolean,
    private val zoomLimits: ZoomLimits,
    private val snapSpec: SnapSpec,
) {
    suspend operator fun invoke() {
        val currentZoom = zoomController.zoom.value
        if (currentZoom == snapThreshold) return
        if (!snapEnabled) {
            zoomController.snapTo(snapThreshold)
        } else {
            // The current zoom is matched against the limits in the order primary, secondary,
            // tertiary. The first match wins, and a zoom equal to none of them gives a null spec.
            val spec = when (zoomController.zoom.value) {
                zoomLimits.primary -> SnappingSpec.Primary(SnapPoint.Zero)
                zoomLimits.secondary -> SnappingSpec.Secondary()
                zoomLimits.tertiary -> SnappingSpec.Tertiary()
                else -> null
            }
            snapZoom(
                zoomController = zoomController,
                snapThreshold = snapThreshold,
                primarySnappingSpec = spec,
                snappingSpec = snapSpec,
            )
        }
    }
}
