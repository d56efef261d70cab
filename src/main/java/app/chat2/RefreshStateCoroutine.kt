/*
 * Refreshes the suggestion screen by calling the fragment's fetchSuggestion.
 */
package app.chat2

suspend fun refreshState(owner: LearnSuggestFragment) {
    owner.fetchSuggestion()
}
