package app.util

import android.os.Handler
import android.os.ResultReceiver

/** Result receiver handed to InputMethodManager when the chat hides the keyboard; results are not used. */
class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler)
