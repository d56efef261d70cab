/*
 * Returns the cached weixin value, or empty when cache or value is null.
 */
package app.chat

suspend fun loadNameCoroutine(repo: LearnCacheWriter): String {
    return repo.loadCache()?.weixin ?: ""
}
