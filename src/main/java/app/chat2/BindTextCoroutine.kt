package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindText(owner: LearnStatsFragment) {
    val textOrLoad = owner.getDataRepo()
    val hasField = withContext(Dispatchers.IO) { isFieldPresent(textOrLoad) }
    // An absent field returns early, skipping the second IO load.
    if (!hasField) return
    val text = withContext(Dispatchers.IO) { loadMessageText(owner.getDataRepo()) } as String?
    val k1 = LearnStatsFragment.ZERO_VALUE
    // Null or blank text leaves the current label unchanged.
    if (!text.isNullOrBlank()) {
        val binding = owner.binding
        (binding as StatsBinding).textView.text = text
    }
}
