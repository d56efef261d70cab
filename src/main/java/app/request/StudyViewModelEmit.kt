package app.request

/**
 * Suspend forms of StudyViewModel.emitEvent / emitAction for Kotlin callers (the Java methods take
 * the Continuation explicitly).
 */
suspend fun StudyViewModel.emitEvent(event: StudyEvent) = actions.emit(event)

suspend fun StudyViewModel.emitAction(event: ChatEvent) = events.emit(event)
