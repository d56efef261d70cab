package app.request;

public final class ChatEventHandler extends StudyViewModel {
    /**
     * Accepts only RefreshAction. RefreshChat and RefreshHistory each start one task; any other
     * refresh action is ignored.
     */
    @Override
    public final void handleRequest(ChatAction event) {
        RefreshAction action = (RefreshAction) event;
        if (action instanceof RefreshChat) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new RefreshChatTask(this, action, null), 3);
        } else if (action instanceof RefreshHistory) {
            jc.d_2.V(androidx.lifecycle.z0_2.e(this), null, 0, new RefreshHistoryTask(this, action, null), 3);
        }
    }
}
