/*
 * Keeps playback state for ConfigSetter callers as plain fields: each override stores its argument
 * over any earlier value, and isPlaying returns whatever setPlaying last stored, false before any
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConfigHolder8 implements ConfigSetter {
    public boolean playing;
    public PlaybackCallback firstCallback;
    public PlaybackCallback secondCallback;
    public PlaybackCallback thirdCallback;
    public PlaybackCallback fourthCallback;
    public PlaybackCallback fifthCallback;
    public PlaybackCallback sixthCallback;
    public PlaybackCallback seventhCallback;
    public PlaybackCallback eighthCallback;
    /**
     * Set by onPlaybackStarted, which stores a FocusSearchLambda here as a Function1;
     * stoppedCallback is filled the same way by onPlaybackStopped.
     */
    public Function1 startedCallback;
    public Function1 stoppedCallback;
    /**
     * Null until onMetadata is first called.
     */
    public Config2 metadata;

    @Override
    // unnamed.ConfigSetter
    public final void onPlaybackStarted(FocusSearchLambda playbackCallback) {
        this.startedCallback = playbackCallback;
    }

    @Override
    // unnamed.ConfigSetter
    public final void setPlaying(boolean z) {
        this.playing = z;
    }

    @Override
    // unnamed.ConfigSetter
    public final void onMetadata(Config2 audioMetadata) {
        this.metadata = audioMetadata;
    }

    @Override
    // unnamed.ConfigSetter
    public final void onPlaybackStopped(FocusSearchLambda playbackCallback) {
        this.stoppedCallback = playbackCallback;
    }

    @Override
    // unnamed.ConfigSetter
    public final boolean isPlaying() {
        return this.playing;
    }

}
