package app.share

import com.mellavo.camerastudy.MainActivity

class ObserveSettingsCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // Kind 1 handles competitionSearchViewModel events as ChatEventBase values.
        activity.competitionSearchViewModel.eventFlow.collect(LoadStateHandler(activity, 1))
    }
}
