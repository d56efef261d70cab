/*
 * True only when a cached record exists with nonzero learnInformationSaveTime.
 */
package app.chat

suspend fun checkCountNonZeroCoroutine(repo: LearnCacheWriter): Boolean {
    return repo.loadCache()?.let { it.learnInformationSaveTime != 0L } ?: false
}
