package app.chat2

suspend fun loadFlowCoroutine(owner: LanguageSettingsFragment) {
    // This is the event flow, not the state flow; it returns only if the flow completes.
    (owner.viewModel.value as app.request.StudyViewModel).eventFlow.collect(AccountEventCollector)
}

/** Events of the account (settings) screen. Nothing in the tree says what they change, so none is acted on. */
object AccountEventCollector : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
