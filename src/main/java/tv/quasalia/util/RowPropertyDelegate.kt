/*
 * Forwards an Int property to delegate.row, so reads and writes hit the StateObserver directly and
 * nothing is cached here.
 */
package tv.quasalia.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import unnamed.StateObserver

class RowPropertyDelegate(val delegate: StateObserver) : ReadWriteProperty<Any, Int> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Int = delegate.row

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        delegate.row = value
    }
}
