/*
 * Starts LearnSuggestLoadTask in the fragment's lifecycle scope and returns without waiting for
 * it.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private suspend fun LearnSuggestFragment.LaunchWorkerCoroutine() { 
    this.lifecycleScope.launch {
        LearnSuggestLoadTask(this@LaunchWorkerCoroutine).run()
    }
}
