package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * Umeng events of the VIP page: an event with one key/value attribute, or an event alone.
 */
object EventTracker {
    @JvmStatic
    fun trackEventWithValue(context: Context, event: String, key: String, value: String) {
        MobclickAgent.onEventObject(context, event, mapOf<String, Any>(key to value))
    }

    /** The flag is passed by the callers but its meaning is not known; the event is sent either way. */
    @JvmStatic
    fun trackSimpleEvent(context: Context, event: String, flag: Boolean) {
        MobclickAgent.onEvent(context, event)
    }
}
