/*
 * Tracks a VipClick event whose location comes from the launch arguments, then a VipSubscribeClick
 * event, then calls loadContent, in that order and only after the guard passes.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.analytics.EventTracker

class VipPopupTrackJob(private val owner: BaseLegalFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: BaseLegalFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // When showPhoneNumberInputIfNeeded(4) fails (not logged in), no event is tracked and no content loads.
        if (!owner.showPhoneNumberInputIfNeeded(4)) return
        val bundle = owner.arguments
        // A missing bundle, or a KEY_IS_FROM_VIP_POP_WINDOW flag that is absent or false, leads to
        // Page_Me; only an explicit true gives Page_Popup.
        if (bundle != null && bundle.getBoolean("KEY_IS_FROM_VIP_POP_WINDOW")) {
            EventTracker.trackEventWithValue(owner.requireContext(), "Um_Event_VipClick",
                "Um_Key_VipLocation", "Page_Popup")
        } else {
            EventTracker.trackEventWithValue(owner.requireContext(), "Um_Event_VipClick",
                "Um_Key_VipLocation", "Page_Me")
        }
        val context2 = owner.requireContext()
        // Tracked on both branches, always after the location event.
        EventTracker.trackSimpleEvent(context2, "Um_Event_VipSubscribeClick", true)
        owner.loadContent()
    }
}
