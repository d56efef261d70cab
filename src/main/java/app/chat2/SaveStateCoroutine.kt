package app.chat2

suspend fun saveStateCoroutine(owner: LanguageSettingsFragment) {
    // Only clears the request map's cache; nothing is dispatched.
    owner.createRequestMap().clearCache()
}
