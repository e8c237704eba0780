package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that starts with a value (the view models' flags start false, not unset).
 */
object LiveDataFactory {
    @JvmStatic
    fun <T> of(value: T): MutableLiveData<T> = MutableLiveData(value)

    @JvmStatic
    fun <T> mutableOf(value: T): MutableLiveData<T> = MutableLiveData(value)

    @JvmStatic
    fun <T> withValue(value: T): MutableLiveData<T> = MutableLiveData(value)
}
