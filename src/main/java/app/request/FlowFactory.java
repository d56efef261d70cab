package app.request;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Initializer for StudyViewModel's lazy streams: id 1 gives the read-only view of the studyEvents
 * (the state flow), any other id the read-only view of the events (the event flow).
 */
final class FlowFactory implements Function0<Object> {
    private final StudyViewModel viewModel;
    private final int id;

    FlowFactory(StudyViewModel viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 1) {
            return FlowKt.asSharedFlow(viewModel.studyEvents);
        }
        return FlowKt.asSharedFlow(viewModel.chatEvents);
    }
}
