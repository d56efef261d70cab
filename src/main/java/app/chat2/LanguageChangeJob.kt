package app.chat2

import android.content.Context
import android.content.SharedPreferences
import k1.h1_2
import java.util.Locale

class LanguageChangeJob(
    private val owner: LanguageController,
    private val localeState: h1_2<Locale>,
) {
    suspend fun run() {
        val activity = owner.T()
        val tempCode = localeState.value.language
        val prefs: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
        val editor = prefs?.edit()
        editor?.putString("saveLocalLanguage", tempCode)
        // commit writes synchronously, unlike apply, so the code is saved before the process
        // exits. If prefs is null, nothing is saved.
        editor?.commit()
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
        // exit never returns.
        Runtime.getRuntime().exit(0)
    }
}
