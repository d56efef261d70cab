package app.chat2

import android.view.View
import android.widget.TextView

/** Image tap inside a chat answer: (image url, text view, tapped view). */
abstract class FragmentResultHandler : (String, TextView, View) -> Unit
