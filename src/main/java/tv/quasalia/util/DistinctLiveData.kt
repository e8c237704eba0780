package tv.quasalia.util

import androidx.lifecycle.Observer
import unnamed.MediatorLiveData
import unnamed.ObservableValue

class DistinctLiveData<X>(
  liveData: ObservableValue<X>,
  block: (X) -> Any? = ::identity
) : MediatorLiveData<X>() {

  private var lastPosted: X? = null
  private var hasPosted = false

  init {
    addSource(liveData, observer(block))
  }

  private fun observer(block: (X) -> Any?) = Observer<X> {
    updateIfChanged(block, this@DistinctLiveData, it)
  }

  companion object {
    /**
     * Default key: the value itself, compared with equals.
     */
    private fun identity(x: Any?): Any? = x

    // Posts the new value only when the block maps it to something different from the current value
    @Suppress("UNCHECKED_CAST")
    private fun <X> updateIfChanged(nx: (X) -> Any?, data: DistinctLiveData<X>, o: X) {
      // Compares block(last posted, else current) with block(new), e.g. block = { it.id } ignores changes to other
      // fields. postValue delivers on the main thread later.
      val cur = if (data.hasPosted) data.lastPosted as X else data.value as X
      nx(cur).let {
        if (it != nx(o)) {
          data.lastPosted = o
          data.hasPosted = true
          data.postValue(o)
        }
      }
    }
  }
}
