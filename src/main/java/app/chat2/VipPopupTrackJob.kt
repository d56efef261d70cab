package app.chat2

import app.analytics.EventTracker

class VipPopupTrackJob(private val owner: VipController) {
    suspend fun run() {
        // When verifyAccess(4) fails, no event is tracked and no content loads.
        if (!owner.verifyAccess(4)) return
        val bundle = owner.f
        // A missing bundle or missing flag counts as the Me page.
        if (bundle != null && bundle.getBoolean("KEY_IS_FROM_VIP_POP_WINDOW")) {
            EventTracker.trackEventWithValue(owner.V(), "Um_Event_VipClick",
                "Um_Key_VipLocation", "Page_Popup")
        } else {
            EventTracker.trackEventWithValue(owner.V(), "Um_Event_VipClick",
                "Um_Key_VipLocation", "Page_Me")
        }
        val context2 = owner.V()
        EventTracker.trackSimpleEvent(context2, "Um_Event_VipSubscribeClick", true)
        owner.loadContent()
    }
}
