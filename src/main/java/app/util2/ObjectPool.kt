/*
 * Holds up to maxPoolSize objects for reuse as a stack: release stores at items[size] and acquire
 * takes items[size - 1], so the last object released is the first handed out. Mode 0 skips the
 * duplicate check; other modes throw IllegalStateException if the same instance, by identity, is
 * already pooled. An empty pool acquires null, and a full one refuses releases with false.
 */
package app.util2

import androidx.core.util.Pools

class ObjectPool<T : Any>(maxPoolSize: Int, val mode: Int) : Pools.Pool<T> {
    /**
     * Slots below size hold pooled objects; acquire nulls each slot it empties.
     */
    val items: Array<Any?>
    var size = 0

    init {
        // Zero or negative sizes throw IllegalArgumentException.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        return when (mode) {
            0 -> {
                if (size > 0) {
                    size--
                    val instance = items[size] as T?
                    items[size] = null
                    instance
                } else {
                    null
                }
            }
            else -> {
                if (size > 0) {
                    size--
                    val instance = items[size] as T
                    items[size] = null
                    instance
                } else {
                    null
                }
            }
        }
    }

    override fun release(instance: T): Boolean {
        return when (mode) {
            0 -> {
                // With maxPoolSize 2 and two pooled objects, size equals items.size, so the
                // instance is not kept.
                if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else {
                    false
                }
            }
            else -> {
                // This mode refuses an instance that is already pooled
                var found = false
                for (i in 0..size - 1) {
                    if (items[i] === instance) {
                        found = true
                        break
                    }
                }
                check(!found) { "Already in the pool!" }
                if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else {
                    false
                }
            }
        }
    }
}
