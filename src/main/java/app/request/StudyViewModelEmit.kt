package app.request

/**
 * Suspend forms of StudyViewModel.emitEvent / emitAction for Kotlin callers (the Java methods take
 * the Continuation explicitly).
 */
suspend fun StudyViewModel.emitEvent(event: StudyEvent) = studyEvents.emit(event)

suspend fun StudyViewModel.emitAction(event: ChatEvent) = chatEvents.emit(event)

// The other names the first commit's view-model callers use for the same two emitters.
suspend fun StudyViewModel.sendAction(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.updateState(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.updateLoadState(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.setState(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.setToggleState(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.handle(event: ChatEvent) = emitAction(event)

suspend fun StudyViewModel.emit(event: StudyEvent) = emitEvent(event)

suspend fun StudyViewModel.send(event: StudyEvent) = emitEvent(event)
