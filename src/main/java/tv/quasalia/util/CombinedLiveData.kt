package tv.quasalia.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The current values of several LiveData as one list, in the order given, updated whenever any of
 * them changes (a source without a value yet gives null at its place).
 */
class CombinedLiveData<T>(vararg sources: LiveData<out T>) : MediatorLiveData<List<T?>>() {
    private val sourceList: List<LiveData<out T>> = sources.toList()

    init {
        sourceList.forEach { source ->
            addSource(source) { value = sourceList.map { it.value } }
        }
    }

    /** The combined lists without the null value it holds before any source has one. */
    fun nonNull(): LiveData<List<T?>> = skipNull()
}
