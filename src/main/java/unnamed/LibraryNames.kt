package unnamed

// Library types that Kotlin files of this tree name under package unnamed. Each is the library's own
// type under the name that the files use (see README, "Library names").

typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types
typealias EventBus = org.greenrobot.eventbus.EventBus
typealias EventHub = org.greenrobot.eventbus.EventBus
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias GroupchatMemberViewModel = androidx.lifecycle.LifecycleOwner
typealias LifecycleObserver = androidx.lifecycle.LifecycleObserver
typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
typealias MediatorLiveData<T> = androidx.lifecycle.MediatorLiveData<T>
typealias ObservableValue<T> = androidx.lifecycle.LiveData<T>
typealias BillingResponse = com.android.billingclient.api.BillingResult
typealias PurchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener
typealias PurchaseQueryListener = com.android.billingclient.api.PurchasesResponseListener
typealias JsonName = com.squareup.moshi.Json
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias Lifecycle2 = androidx.lifecycle.Lifecycle
typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
typealias LazyViewModel<VM> = androidx.lifecycle.ViewModelLazy<VM>
typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias MoshiBuilder = com.squareup.moshi.Moshi.Builder
typealias AdapterRegistryBuilder = com.squareup.moshi.Moshi.Builder
typealias MoshiTypes = com.squareup.moshi.Types
typealias Player3 = androidx.media3.common.Player
typealias MediaItem3 = androidx.media3.common.MediaItem
typealias PositionInfo = androidx.media3.common.Player.PositionInfo
typealias PlaybackException = androidx.media3.common.PlaybackException
typealias MediaSession = androidx.media3.session.MediaSession
typealias SessionCommand = androidx.media3.session.SessionCommand
typealias SessionCommands = androidx.media3.session.SessionCommands
typealias SessionResult = androidx.media3.session.SessionResult
typealias Allocator = androidx.media3.exoplayer.upstream.Allocator
typealias DeviceInfo = androidx.media3.common.DeviceInfo
typealias MediaItem = androidx.media3.common.MediaItem
typealias MediaMetadata = androidx.media3.common.MediaMetadata
typealias Timeline = androidx.media3.common.Timeline
typealias TrackSelectionParameters = androidx.media3.common.TrackSelectionParameters
typealias VideoSize = androidx.media3.common.VideoSize
typealias Commands = androidx.media3.common.Player.Commands
typealias LiveValue<T> = androidx.lifecycle.MutableLiveData<T>
// Its constructor reads the theme's enableEdgeToEdge itself (DialogUtilsKt inlined that read).
typealias BottomSheetDialogHost = com.google.android.material.bottomsheet.BottomSheetDialog
