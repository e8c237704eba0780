/*
 * Property delegate that, on first read, calls DataBindingUtil.setContentView with layoutResId and
 * caches the binding, so later reads return that same instance.
 */
package tv.quasalia.util

import android.app.Activity
import unnamed.ClassMarker
import unnamed.DataBindingBase2
import unnamed.DataBindingUtil
import unnamed.PropertyDescriptor

@ClassMarker
class ActivityBindingProperty<T : DataBindingBase2>(
    private val layoutResId: Int
) {
    private var binding: T? = null

    operator fun getValue(thisRef: Activity, property: PropertyDescriptor): T =
        binding ?: DataBindingUtil.setContentView<T>(thisRef, layoutResId).also {
            binding = it
        }
}
