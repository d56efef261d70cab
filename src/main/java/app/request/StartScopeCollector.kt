package app.request

import kotlinx.coroutines.flow.FlowCollector

class StartScopeCollector(private val scope: ApiRepository) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        // Only sets ENABLED state; the passed collector receives no values.
        scope.setState(ToggleState.ENABLED)
    }
}
