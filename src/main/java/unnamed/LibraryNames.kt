package unnamed

// Library types that Kotlin files of this tree name under package unnamed. Each is the library's own
// type under the name that the files use (see README, "Library names").

typealias l7b = com.squareup.moshi.Json
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
typealias EventBus = org.greenrobot.eventbus.EventBus
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias MediatorLiveData<T> = androidx.lifecycle.MediatorLiveData<T>
typealias ObservableValue<T> = androidx.lifecycle.LiveData<T>
typealias BillingResponse = com.android.billingclient.api.BillingResult
