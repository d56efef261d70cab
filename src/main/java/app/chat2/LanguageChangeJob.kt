/*
 * Saves the picked locale's language code under saveLocalLanguage in the activity's private
 * preferences, then relaunches the activity with its own intent and ends the process.
 */
package app.chat2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.util.Locale

class LanguageChangeJob(
    private val owner: LanguagePickerFragment,
    private val localeState: MutableState<Locale>,
) {
    suspend fun run() {
        val activity = owner.requireActivity()
        val tempCode = localeState.value.language
        // If prefs is null, nothing is saved, but the restart below still happens.
        val prefs: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putString("saveLocalLanguage", tempCode)
        // commit writes synchronously, so the value is on disk before the process exits.
        editor?.commit()
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }
}
