/*
 * Listener for player events whose callbacks all have empty default bodies, so an implementation
 * overrides only the events it handles and silently ignores the rest. The callbacks cover playback
 * state, media items and metadata, tracks and their selection parameters, audio and device volume,
 * video and surface size, errors and position jumps. Some events come in two forms, such as onCues
 * and onPositionDiscontinuity; overriding one form gives the other no behaviour.
 */
package unnamed;

import androidx.media3.common.Tracks;
import java.util.List;
import kotlin.Metadata;

public interface PlayerListener {
    default void onAudioAttributesChanged(AudioAttributes2 audioAttributes) {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onAvailableCommandsChanged(Commands availableCommands) {}

    default void onCues(List cues) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    /**
     * Receives the player and an events object in one call, alongside the single-event callbacks.
     */
    default void onEvents(Player3 player, EqualsWrapper events) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    default void onMediaItemTransition(MediaItem3 mediaItem, int reason) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onMetadata(Metadata metadata) {}

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onPlaybackStateChanged(int playbackState) {}

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    default void onPlayerError(PlaybackException error) {}

    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onRenderedFirstFrame() {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onVolumeChanged(float volume) {}

    default void onCues(TimedItemList cueGroup) {}

    /**
     * Carries the positions before and after the jump, in addition to the reason that the
     * one-argument onPositionDiscontinuity receives.
     */
    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
}
