package app.chat2

suspend fun VerificationCodeFragment.collectLogonState() {
    // Suspends while the flow is collected; each action goes to LogonResultCollector.
    (viewModel.value as app.request.StudyViewModel).stateFlow.collect(LogonResultCollector(this))
}
