/*
 * Reads a message text off the main thread and shows it in the stats view's middle field. bindText
 * first checks on IO that the field is present and returns early if not, then loads the text on IO
 * and writes it only when it is neither null nor blank. BindTextCoroutine runs bindText as a
 * launch block.
 */
package app.chat2

import databinding.LearnStatsBinding

import app.chat.isFieldPresentCoroutine
import app.chat.loadMessageTextCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindText(owner: LearnStatsFragment) {
    val textOrLoad = owner.dataRepo
    val hasField = withContext(Dispatchers.IO) { isFieldPresentCoroutine(textOrLoad) }
    if (!hasField) return
    val text = withContext(Dispatchers.IO) { loadMessageTextCoroutine(owner.dataRepo) } as String?
    val k1 = LearnStatsFragment.ZERO_VALUE
    if (!text.isNullOrBlank()) {
        val binding = owner.binding
        (binding as LearnStatsBinding).statsMiddle.text = text
    }
}

/** Launch block form of [bindText], as LearnStatsFragment and MenuClickListener start it. */
class BindTextCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        bindText(owner)
    }
}
