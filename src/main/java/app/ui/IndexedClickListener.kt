/*
 * Click listener that acts only on kind 12, where it reloads the learning suggestion page's
 * subjects. Every other kind does nothing.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.chat2.LearnSuggestFragment
import app.chat2.LearnSuggestLoadTask
import kotlinx.coroutines.launch

/** Kind 12: the learning suggestion page's retry button loads the subjects again. */
class IndexedClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 12) {
            val page = fragment as LearnSuggestFragment
            // The load runs in the page's lifecycleScope, so it is cancelled when that lifecycle
            // is destroyed.
            page.lifecycleScope.launch { LearnSuggestLoadTask(page).run() }
        }
    }
}
