/*
 * Switches the repository's state to ToggleState.ENABLED on each invoke call.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class ResetScopeCollector(private val scope: ApiRepository) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        scope.setState(ToggleState.ENABLED)
    }
}
