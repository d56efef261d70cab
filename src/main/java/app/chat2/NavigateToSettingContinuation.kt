package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ResponseDispatcher (tag 7) after a successful code check: opens the settings screen
 * the same way the "Me" menu does (tag TAG_FRAGMENT_SETTING).
 */
class NavigateToSettingContinuation(private val owner: AgreementFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AgreementFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.replaceFragment(LanguageSettingsFragment(), "TAG_FRAGMENT_SETTING", null)
    }
}
