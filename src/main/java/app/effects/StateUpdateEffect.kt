package app.effects

import app.geometry.Position
import app.interaction.InteractionNotifier
import app.interaction.Press
import app.interaction.PressCancel
import app.state.MutableCell

internal suspend fun StateUpdateEffect( state: MutableCell,size:Position,notifier: InteractionNotifier?) {
    (state.value as Press?)?.let {
        val event = PressCancel(it)
        notifier?.send(event)
        state.value = null
    }
     val actualment = Press(size)
    notifier?.send(actualment)
    // The press is stored so StateClearEffect can end it later.
    state.value = actualment
}
