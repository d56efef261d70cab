package app.chat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import app.settings.LanguageResolver
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Content of the language picker: the language list with a check on the current language; picking
 * another one shows the restart notice, and confirming saves the choice and restarts the app
 * (LanguageChangeJob).
 */
@Composable
fun LanguagePickerScreen(owner: LanguagePickerFragment) {
    val current = remember { Locale(LanguageResolver.getLanguage2(owner.requireActivity())) }
    val options = remember {
        arrayOf(
            LanguageOption("English", Locale("en")),
            LanguageOption("中文(简体)", Locale("zh")),
            LanguageOption("中文(繁體)", Locale("zh-hk")),
        )
    }
    val chosen = remember { mutableStateOf(current) }
    val noticeShown = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    owner.showLanguageList(options, current, InputStateUpdater(chosen, noticeShown, 0), currentComposer, 0)
    if (noticeShown.value) {
        // The notice card shows no image; the painter is only a required argument.
        val painter = remember { ColorPainter(Color.Transparent) }
        owner.showImageConfirmDialog(
            { noticeShown.value = false },
            { scope.launch { LanguageChangeJob(owner, chosen).run() } },
            painter, "", chosen.value, currentComposer, 0
        )
    }
}
