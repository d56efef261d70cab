package app.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Wraps an app.api request builder as a Flow of the response type the collector expects: a builder
 * that already is a Flow passes through, a builder block becomes flow(block).
 */
@Suppress("UNCHECKED_CAST")
fun <T> StudyEventSource(source: Flow<*>): Flow<T> = source as Flow<T>

@Suppress("UNCHECKED_CAST")
fun <T> StudyEventSource(block: suspend FlowCollector<Any?>.() -> Unit): Flow<T> = flow(block) as Flow<T>
