/*
 * Implements a suspend function type over a collector and sets the repository state to ENABLED.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class StartScopeCollector(private val scope: ApiRepository) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        scope.setState(ToggleState.ENABLED)
    }
}
