/*
 * Returns the cached soulSoup text, or empty when cache or value is null.
 */
package app.chat

suspend fun loadMessageTextCoroutine(repo: LearnCacheWriter): String {
    return repo.loadCache()?.soulSoup ?: ""
}
