/*
 * True only when the cache exists and soulSoup is non-blank.
 */
package app.chat

suspend fun isFieldPresentCoroutine(repo: LearnCacheWriter): Boolean {
    return repo.loadCache()?.soulSoup?.let { !it.isBlank() } ?: false
}
