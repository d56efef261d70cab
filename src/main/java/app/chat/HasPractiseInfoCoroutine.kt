/*
 * True if either practise title or the description is non-blank; a null cache gives false.
 */
package app.chat

suspend fun hasPractiseInfoCoroutine(repo: LearnCacheWriter): Boolean {
    val s = repo.loadCache()
    return !(
            s?.practiseInfoTitle1.isNullOrBlank()
            && s?.practiseInfoTitle2.isNullOrBlank()
            && s?.practiseInfoDesc.isNullOrBlank())
}
