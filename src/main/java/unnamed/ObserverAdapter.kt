package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to [block]. [kind] tells apart the places that make
 * one; the observer does the same for each.
 */
class ObserverAdapter(val kind: Int, private val block: (Nothing) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (block as (Any?) -> Any?).invoke(value)
    }
}
