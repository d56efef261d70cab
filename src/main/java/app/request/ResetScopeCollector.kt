package app.request

import kotlinx.coroutines.flow.FlowCollector

class ResetScopeCollector(private val scope: ApiRepository) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        // Sets the same ENABLED state as StartScopeCollector; nothing is emitted.
        scope.emitAction(ToggleState.ENABLED)
    }
}
