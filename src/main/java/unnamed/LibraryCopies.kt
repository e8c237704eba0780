// Library classes that files of `unnamed` copy (the copies stay out of the build, see
// /work/notes/library-copies.md): Kotlin callers that name a copy reach the library class here.
package unnamed

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
typealias SnapshotFloatState = androidx.compose.runtime.MutableFloatState
typealias RecyclerLayoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams
typealias PlaybackParameters = androidx.media3.common.PlaybackParameters
typealias DefaultTrackSelector = androidx.media3.exoplayer.trackselection.DefaultTrackSelector
typealias Tracks = androidx.media3.common.Tracks
typealias InvalidatingPagingSource<K, V> = androidx.paging.PagingSource<K, V>
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
typealias CompatAlertDialog = androidx.appcompat.app.AlertDialog
typealias MutableStateImpl = androidx.compose.runtime.MutableState<Any?>
typealias TimedItemList = androidx.media3.common.text.CueGroup
typealias RetryPolicy = androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
typealias FileDownloadTask = com.facebook.appevents.internal.FileDownloadTask
typealias CacheKey3 = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
typealias AnimationComposition = com.airbnb.lottie.LottieComposition
typealias RemoteConfigFetcher = com.google.firebase.remoteconfig.FirebaseRemoteConfig
