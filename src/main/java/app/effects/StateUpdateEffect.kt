/*
 * Starts a press at size: any press still held in state is first cancelled through notifier and
 * cleared, so the old press is not left open, then the new Press is emitted and stored.
 */
package app.effects

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun StateUpdateEffect( state: MutableState<PressInteraction.Press?>,size:Offset,notifier: MutableInteractionSource?) {
    (state.value as PressInteraction.Press?)?.let {
        val event = PressInteraction.Cancel(it)
        notifier?.emit(event)
        state.value = null
    }
     val actualment = PressInteraction.Press(size)
    notifier?.emit(actualment)
    state.value = actualment
}
