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
