package app.chat2

suspend fun LoginFragment2.logon() {
    // Suspends while the flow is collected; each action goes to LogonResultCollector2.
    LoginFragment2.getViewModel(this).stateFlow.collect(LogonResultCollector2(this))
}
