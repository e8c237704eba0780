/*
 * Delegates a property to one untyped value that starts at initial; reads return the stored value,
 * and writes notify data binding and then onChange.
 */
package tv.quasalia.android

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ObservableBindingPropertyC(private val brIds: IntArray, private val onChange: ((Any?) -> Unit)?, initial: Any?) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = initial

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The value is stored before any notification, so bindings that re-read the property see
        // the new value; onChange runs last, even when the owner is not observable.
        this.value = value
        // Let an observable owner notify its bindings for each property id
        val ob = thisRef as? BaseObservable
        if (ob != null) {
            for (id in brIds) {
                ob.notifyPropertyChanged(id)
            }
        }
        onChange?.invoke(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any?   =
            value

}
