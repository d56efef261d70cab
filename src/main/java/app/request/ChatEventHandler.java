/*
 * Starts work for two navigation refresh actions. handleRequest casts the incoming action to
 * RefreshAction, then launches either a ReportSizeCollector or a ForwardStateCollector in the view
 * model's scope, giving each the view model and the action itself.
 */
package app.request;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatEventHandler extends StudyViewModel {
    /**
     * Accepts only RefreshAction. The two navigation requests each start one task; any other
     * refresh action is ignored.
     */
    @Override
    public final void handleRequest(ChatAction event) {
        // The cast throws ClassCastException for any other ChatAction type.
        RefreshAction action = (RefreshAction) event;
        if (action instanceof NavigationFromItemLearnSuggestToAIChat) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new ReportSizeCollector(this, action).invoke(scope, continuation));
        } else if (action instanceof NavigationFromItemHistoryToAIChat) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) ->
                    new ForwardStateCollector(this, action).invoke(scope, continuation));
        }
    }
}
