/*
 * Collects stateFlow through handler kind 2, which reads each value as a LogonAction.
 */
package app.share

import com.mellavo.camerastudy.MainActivity

class ObserveDialogCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.cStudyViewModel.stateFlow
            .collect(LoadStateHandler(activity, 2))
    }
}
