package unnamed

// Library types under the names HlsExoPlayerService (the movie playback service) gives them.

typealias LifecycleAwareService = androidx.lifecycle.LifecycleService
typealias PlaybackFailure = androidx.media3.common.PlaybackException
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder
typealias PlayerRenderersFactory = androidx.media3.exoplayer.DefaultRenderersFactory
