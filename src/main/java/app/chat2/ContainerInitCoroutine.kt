/*
 * Holds a zero default selection and a suspend function that evaluates it on the default
 * dispatcher, returning Unit.
 */
package app.chat2

import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val DEFAULT_SELECTION = 0

internal suspend fun containerInitCoroutine(fragment: PaymentFragment, container: ViewGroup) {
    withContext(Dispatchers.Default) { DEFAULT_SELECTION }
}
