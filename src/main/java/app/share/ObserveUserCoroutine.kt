/*
 * Collects cStudyViewModel's eventFlow through kind 0, reading the loading states as ResultBase
 * values.
 */
package app.share

import com.mellavo.camerastudy.MainActivity

class ObserveUserCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.cStudyViewModel.eventFlow.collect(LoadStateHandler(activity, 0))
    }
}
