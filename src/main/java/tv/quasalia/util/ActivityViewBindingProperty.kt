/*
 * Property delegate that, on first read, inflates the binding with the activity's layoutInflater
 * and sets its root as the content view. It caches the binding, so later reads skip inflation and
 * setContentView.
 */
package tv.quasalia.util

import android.app.Activity
import android.view.LayoutInflater
import unnamed.PropertyDescriptor
import unnamed.ViewBindingBase

class ActivityViewBindingProperty<T : ViewBindingBase>(
    private val inflate: Function1<LayoutInflater, T>
) {
    private var binding: T? = null

    operator fun getValue(thisRef: Activity, property: PropertyDescriptor): T {
        return binding ?: run {
            val b = inflate(thisRef.layoutInflater).also { view ->
                thisRef.setContentView(view.root)
            }
            binding = b
            b
        }
    }
}
