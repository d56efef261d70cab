/*
 * Ends the press held in state, if any: notifier gets Release when isStartDrag is true and Cancel
 * otherwise, and state is cleared even when notifier is null.
 */
package app.effects

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

internal suspend fun StateClearEffect(
     state: MutableState<PressInteraction.Press?>,
     isStartDrag: Boolean,
     notifier: MutableInteractionSource?
) {
    (state.value as PressInteraction.Press?)?.let{
        notifier?.emit( if (isStartDrag)PressInteraction.Release(it) else PressInteraction.Cancel(it))
        state.value = null
    }
}
