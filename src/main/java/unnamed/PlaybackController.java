/*
 * Contract that a playback backend implements: player creation and release per PlaybackRequest,
 * transport control, state and duration queries, and listener registration.
 */
package unnamed;

public interface PlaybackController {
    public PlayerServiceClient setPlaybackEventListener(PlaybackEventListener playbackEventListener);

    public CurrentPlaybackStateResponse getCurrentItem(boolean flag);

    public void pause();

    public PlaybackState getState();

    public void release(PlaybackRequest areInfoClickRequest);

    public MetadataObserver createPlayer(PlaybackRequest areInfoClickRequest, long size);
    public void start();

    public long getDuration(PlaybackEventListener playbackServiceResponse);

    void cancel();

}
