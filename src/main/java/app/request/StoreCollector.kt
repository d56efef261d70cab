/*
 * Drains the store's pending channel and hands each item to ResponseDispatcher.
 */
package app.request

import app.response.handlers.ResponseDispatcher
import kotlinx.coroutines.flow.consumeAsFlow

/**
 * 消费待处理通道中的数据并分发
 */
class StoreCollector(private val store: StudyViewModel) {

    suspend fun start() {
        // consumeAsFlow allows only one collection, so calling start again throws.
        store.pending.consumeAsFlow().collect(ResponseDispatcher(17, store))
    }
}
