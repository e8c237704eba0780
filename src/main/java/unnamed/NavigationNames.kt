package unnamed

import androidx.lifecycle.MutableLiveData

/** The navigation view model's observable values under their other names. */
typealias MutableObservableData<T> = MutableLiveData<T>

typealias ObservableDataFactory = LiveDataFactory
