package app.chat2

suspend fun saveStateCoroutine(owner: LanguageSettingsFragment) {
    // Only clears the request map's cache; nothing is dispatched.
    owner.logonRepo.clearSavedUser()
}

/** saveStateCoroutine as a launch block, the form in which ResponseDispatcher starts it. */
class SaveStateCoroutine(private val owner: LanguageSettingsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LanguageSettingsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        saveStateCoroutine(owner)
    }
}
