package unnamed

// Library types under the names HlsExoPlayerService (the movie playback service) gives them.

typealias LifecycleAwareService = androidx.lifecycle.LifecycleService
typealias PlaybackFailure = androidx.media3.common.PlaybackException
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder
typealias PlayerRenderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory
typealias StreamMediaSource = androidx.media3.exoplayer.source.MediaSource
typealias HttpDataSourceFactory = androidx.media3.datasource.DefaultHttpDataSource.Factory

// The player services' foreground notification (HlsExoPlayerService, IvsPlayerService, TRTCPlayerService).
typealias NotificationBuilder = androidx.core.app.NotificationCompat.Builder
typealias NotificationAction = androidx.core.app.NotificationCompat.Action

// The player, as HlsExoPlayerService and MultiStateSuspendLambda cast it (the library's ExoPlayerImpl is not public).
typealias PlayerImpl = androidx.media3.exoplayer.ExoPlayer

typealias NetworkBandwidthMeter = androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/** The bandwidth meter with an initial bitrate estimate per network type (C.NETWORK_TYPE_*). */
fun NetworkBandwidthMeter(
    context: android.content.Context,
    initialEstimates: Map<Int, Long>
): NetworkBandwidthMeter {
  val builder = androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder(context)
  for ((networkType, estimate) in initialEstimates) {
    builder.setInitialBitrateEstimate(networkType, estimate)
  }
  return builder.build()
}

/** The library's default allocator, as DefaultLoadControl makes it. */
fun Allocator(): androidx.media3.exoplayer.upstream.DefaultAllocator =
    androidx.media3.exoplayer.upstream.DefaultAllocator(
        true, androidx.media3.common.C.DEFAULT_BUFFER_SEGMENT_SIZE)

typealias PlayerLoadControl = androidx.media3.exoplayer.DefaultLoadControl

fun PlayerLoadControl(allocator: androidx.media3.exoplayer.upstream.DefaultAllocator): PlayerLoadControl =
    androidx.media3.exoplayer.DefaultLoadControl.Builder().setAllocator(allocator).build()

/** The notification manager, as HlsExoPlayerService names NotificationManagerCompat.from (its constructor is private). */
fun NotificationManagerHelper(context: android.content.Context): androidx.core.app.NotificationManagerCompat =
    androidx.core.app.NotificationManagerCompat.from(context)
