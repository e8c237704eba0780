/*
 * Delegate whose reads consume the value: each get returns what was last set and restores
 * initialValue, so a repeated read yields initialValue.
 */
package tv.quasalia.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OneShotPropertyDelegate<T : Any?>(private val initialValue: T) : ReadWriteProperty<Any, T> {
    var value: T = initialValue

    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = this.value
        this.value = initialValue
        return value
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
