/*
 * Lazily yields the root view first, then every descendant when the root is a ViewGroup.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewTreeWalker(private val root: View) {
    operator fun invoke() = sequence {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(root.descendants.iterator())
        }
    }
}
