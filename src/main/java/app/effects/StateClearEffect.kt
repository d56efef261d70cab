package app.effects

import app.interaction.InteractionNotifier
import app.interaction.Press
import app.interaction.PressCancel
import app.interaction.PressRelease
import app.state.MutableCell

internal suspend fun StateClearEffect(
     state: MutableCell,
     isStartDrag: Boolean,
     notifier: InteractionNotifier?
) {
    (state.value as Press?)?.let{
        // When isStartDrag is true the press ends as a release, otherwise as a cancel. Nothing is
        // sent when no press is stored.
        notifier?.send( if (isStartDrag)PressRelease(it) else PressCancel(it))
        state.value = null
    }
}
