package app.chat2

suspend fun clearSavedUserCoroutine(owner: LanguageSettingsFragment) {
    // Only deletes the stored user; nothing is dispatched.
    owner.logonRepo.clearSavedUser()
}

/** clearSavedUserCoroutine as a launch block, the form in which ResponseDispatcher starts it. */
class SaveStateCoroutine(private val owner: LanguageSettingsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LanguageSettingsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        clearSavedUserCoroutine(owner)
    }
}
