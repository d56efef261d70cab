/*
 * True when the cache has any non-blank paiPlus title, description or URL among its six fields; a
 * null cache gives false.
 */
package app.chat

suspend fun hasPaiPlusInfoCoroutine(repo: LearnCacheWriter): Boolean {
    val s = repo.loadCache()
    return !(
            s?.paiPlusTitle1.isNullOrBlank()
                    && s?.paiPlusDesc1.isNullOrBlank()
                    && s?.paiPlusUrl1.isNullOrBlank()
                    && s?.paiPlusTitle2.isNullOrBlank()
                    && s?.paiPlusDesc2.isNullOrBlank()
                    && s?.paiPlusUrl2.isNullOrBlank()
            )
}
