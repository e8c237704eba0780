/*
 * Turns player, media source and DRM callbacks into listener events. Each callback first builds an
 * event-time record (CacheKey3) through getMediaPeriodEventTime, getCurrentEventTime or
 * getLastReportedEventTime. It then wraps its data in a ListenerEvent and calls notifyListeners,
 * which stores the record under the event flag and hands the flag and event to the ListenerSet.
 * The MediaPeriodQueueTracker holds the period queue, the period-to-timeline map and the current
 * and reading periods that decide which timeline and window a record names. setPlayer must run
 * before any callback, because every event-time path reads the player.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;
import kotlin.Metadata;
import androidx.media3.common.util.Util;

/**
 * Collects player, media source and DRM events, stamps each with its event time and
 * sends it to the listener set.
 */
public final class PlayerEventLogger
    implements PlayerListener,
    MediaSourceEventListener,
    DrmSessionEventListener {
    
    /**
     * Null until setPlayer is called; every event-time lookup dereferences it.
     */
    public Player3 player;
    public HandlerWrapper handler;
    /**
     * Only cleared in this class, by a discontinuity with reason 1; nothing shown here sets it.
     */
    public boolean isSeeking;
    public final Clock clock;
    /**
     * Replaced as a whole by setPlayer rather than changed in place.
     */
    public ListenerSet listeners;
    /**
     * The shared period and window objects are passed to timeline lookups to be filled, instead of
     * allocating a new one per event.
     */
    public final TimelinePeriod period;
    public final TimelineWindow window;
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker;
    /**
     * Latest event-time record per event flag; each notifyListeners call overwrites the entry for
     * its flag.
     */
    public final SparseArray eventTimes;
    
    /**
     * Creates an event collector. The player is set later by calling
     * {@link #setPlayer(PlayerHolder, Looper)}.
     *
     * @param clock A clock.
     */
    public PlayerEventLogger(Clock clock) {
        this.clock = clock;
        // This first ListenerSet runs on the current or main looper; setPlayer swaps it for one on
        // the application looper.
        this.listeners = new ListenerSet(Util.getCurrentOrMainLooper(), clock, new InterceptorM0(24));
        this.period = new TimelinePeriod();
        this.window = new TimelineWindow();
        MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker();
        // The tracker starts with the shared period, an empty queue and an empty timeline map, so
        // period lookups fall back to the player's current timeline until the map is filled.
        tracker.period = this.period;
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        tracker.mediaPeriodQueue = RegularImmutableList.EMPTY;
        tracker.mediaPeriodTimelines = RegularImmutableMap.EMPTY;
        this.mediaPeriodQueueTracker = tracker;
        this.eventTimes = new SparseArray<>();
    }
    
    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception cause) {
        // The media source and DRM callbacks stamp their events with getMediaPeriodEventTime for
        // the window and period they were given; their flags are in the 1000 range, while the
        // player callbacks use the lower flags.
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) cause, 29);
        this.notifyListeners(eventTime, 1024, eventDispatcher);
    }
    
    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, monitoringSession loadEventInfo) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        LoadDataLambda eventDispatcher = new LoadDataLambda(eventTime, loadEventInfo, 1);
        this.notifyListeners(eventTime, 1005, eventDispatcher);
    }
    
    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int retryCount) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, retryCount, 5);
        this.notifyListeners(eventTime, 1022, eventDispatcher);
    }
    
    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId,
                        IOnExecutionStatusChanged2 loadEventInfo, monitoringSession mediaLoadData,
                        IOException error, boolean wasCanceled) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        DispatchingCallback eventDispatcher = new DispatchingCallback(eventTime, loadEventInfo, mediaLoadData,
            error, wasCanceled);
        this.notifyListeners(eventTime, 1003, eventDispatcher);
    }
    
    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        EventTimeLambda eventDispatcher = new EventTimeLambda(eventTime, 4);
        this.notifyListeners(eventTime, 1025, eventDispatcher);
    }
    
    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        EventTimeLambda eventDispatcher = new EventTimeLambda(eventTime, 5);
        this.notifyListeners(eventTime, 1023, eventDispatcher);
    }
    
    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId,
                        IOnExecutionStatusChanged2 loadEventInfo, monitoringSession mediaLoadData,
                        int reason) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(0);
        this.notifyListeners(eventTime, 1000, eventDispatcher);
    }
    
    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, monitoringSession mediaLoadData) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        LoadDataLambda eventDispatcher = new LoadDataLambda(eventTime, mediaLoadData, 0);
        this.notifyListeners(eventTime, 1004, eventDispatcher);
    }
    
    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId,
                        IOnExecutionStatusChanged2 loadEventInfo, monitoringSession mediaLoadData) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(5);
        this.notifyListeners(eventTime, 1002, eventDispatcher);
    }
    
    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId,
                        IOnExecutionStatusChanged2 loadEventInfo, monitoringSession mediaLoadData) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(7);
        this.notifyListeners(eventTime, 1001, eventDispatcher);
    }
    
    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        CacheKey3 eventTime = this.getMediaPeriodEventTime(windowIndex, mediaPeriodId);
        EventTimeLambda eventDispatcher = new EventTimeLambda(eventTime, 3);
        this.notifyListeners(eventTime, 1027, eventDispatcher);
    }
    
    public final CacheKey3 getCurrentEventTime() {
        // A null current period makes getEventTimeForMediaPeriod fall back to the player's current
        // item.
        return this.getEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueueTracker.currentPlayerMediaPeriod);
    }
    
    public final CacheKey3 getEventTimeForMediaPeriod(MediaPeriodId mediaPeriodId) {
        Timeline knownTimeline;
        // A period is resolved through a timeline only when the tracker's map holds one for it.
        if (mediaPeriodId == null) {
            knownTimeline = null;
        } else {
            knownTimeline = (Timeline) ((ImmutableMap) this.mediaPeriodQueueTracker.mediaPeriodTimelines).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && knownTimeline != null) {
            // getPeriodByUid fills the shared period object, and its windowIndex becomes the
            // record's window.
            int windowIndex = knownTimeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex;
            return this.getEventTime(knownTimeline, windowIndex, mediaPeriodId);
        }
        int windowIndex = this.player.getCurrentMediaItemIndex();
        Timeline timeline = this.player.getCurrentTimeline();
        // Fallback path: an index that is not below the window count, for example index 3 in a
        // 3-window timeline, makes the record use Timeline.EMPTY instead.
        return this.getEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
    }
    
    public final CacheKey3 getEventTime(
        Timeline timeline,
        int windowIndex,
        MediaPeriodId mediaPeriodId) {
        MediaPeriodId periodId;
        // Period ids are dropped for an empty timeline, so records made against Timeline.EMPTY
        // never carry a period.
        if (timeline.isEmpty()) {
            periodId = null;
        } else {
            periodId = mediaPeriodId;
        }
        long realtimeMs = this.clock.elapsedRealtime();
        // True only when the record's timeline equals the player's timeline and its window is the
        // player's current item.
        boolean isInCurrentWindow = timeline.equals(this.player.getCurrentTimeline())
            && windowIndex == this.player.getCurrentMediaItemIndex();
        long eventPlaybackPositionMs = 0L;
        // An ad period takes the player's current position only while that same ad group and ad
        // index are playing; otherwise its position stays 0.
        if (periodId != null && periodId.isAd()) {
            if (isInCurrentWindow
                && this.player.getCurrentAdGroupIndex() == periodId.adGroupIndex
                && this.player.getCurrentAdIndexInAdGroup() == periodId.adIndexInAdGroup) {
                eventPlaybackPositionMs = this.player.getCurrentPosition();
            }
        } else if (isInCurrentWindow) {
            // Content in the current window uses the content position. Another window in a
            // non-empty timeline uses that window's default position converted from microseconds,
            // so 2,500,000 us becomes 2500 ms.
            eventPlaybackPositionMs = this.player.getContentPosition();
        } else if (!timeline.isEmpty()) {
            eventPlaybackPositionMs = Util.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
        }
        MediaPeriodId currentMediaPeriodId = (MediaPeriodId) this.mediaPeriodQueueTracker.currentPlayerMediaPeriod;
        // The record pairs the event's own timeline, window, period and position with a snapshot
        // of the player's current timeline, item, current period, position and total buffered
        // duration, stamped with the clock's elapsed realtime.
        return new CacheKey3(realtimeMs, timeline, windowIndex, periodId, eventPlaybackPositionMs,
            this.player.getCurrentTimeline(), this.player.getCurrentMediaItemIndex(), currentMediaPeriodId,
            this.player.getCurrentPosition(), this.player.getTotalBufferedDuration());
    }
    
    public final CacheKey3 getMediaPeriodEventTime(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (mediaPeriodId != null) {
            // A period that is known to the tracker goes through its mapped timeline.
            if (((ImmutableMap) this.mediaPeriodQueueTracker.mediaPeriodTimelines).get(mediaPeriodId) != null) {
                return this.getEventTimeForMediaPeriod(mediaPeriodId);
            }
            // An unknown period is sent with Timeline.EMPTY, and getEventTime then drops the
            // period id because that timeline is empty.
            return this.getEventTime(Timeline.EMPTY, windowIndex, mediaPeriodId);
        }
        Timeline timeline = this.player.getCurrentTimeline();
        // Without a period, the given window is used on the player's current timeline only when it
        // is in range.
        return this.getEventTime(windowIndex >= timeline.getWindowCount() ? Timeline.EMPTY : timeline, windowIndex, null);
    }
    
    @Override
    public final void onAudioAttributesChanged(AudioAttributes2 audioAttributes) {
        // The audio attribute, audio session, skip-silence, surface size, video size and volume
        // callbacks use getLastReportedEventTime, keyed on the reading period instead of the
        // current one.
        CacheKey3 eventTime = this.getLastReportedEventTime();
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) audioAttributes, 28);
        this.notifyListeners(eventTime, 20, eventDispatcher);
    }
    
    @Override
    public final void onAudioSessionIdChanged(int i) {
        CacheKey3 eventTime = this.getLastReportedEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, i, 6);
        this.notifyListeners(eventTime, 21, eventDispatcher);
    }
    
    @Override
    public final void onAvailableCommandsChanged(Commands availableCommands) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(12);
        this.notifyListeners(eventTime, 13, eventDispatcher);
    }
    
    @Override
    public final void onCues(List cues) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CuesLambda eventDispatcher = new CuesLambda(eventTime, cues);
        this.notifyListeners(eventTime, 27, eventDispatcher);
    }
    
    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(6);
        this.notifyListeners(eventTime, 29, eventDispatcher);
    }
    
    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(4);
        this.notifyListeners(eventTime, 30, eventDispatcher);
    }
    
    @Override
    public final void onEvents(Player3 player, PlayerEvents events) {
    
    }
    
    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        BooleanEventLambda eventDispatcher = new BooleanEventLambda(eventTime, isLoading, 3);
        this.notifyListeners(eventTime, 3, eventDispatcher);
    }
    
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        BooleanEventLambda eventDispatcher = new BooleanEventLambda(eventTime, isPlaying, 0);
        this.notifyListeners(eventTime, 7, eventDispatcher);
    }
    
    @Override
    public final void onLoadingChanged(boolean isLoading) {
    
    }
    
    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(10);
        this.notifyListeners(eventTime, 18, eventDispatcher);
    }
    
    @Override
    public final void onMediaItemTransition(
        MediaItem3 mediaItem,
        int mediaItemTransitionReason) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, mediaItem,
            mediaItemTransitionReason);
        this.notifyListeners(eventTime, 1, eventDispatcher);
    }
    
    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(3);
        this.notifyListeners(eventTime, 14, eventDispatcher);
    }
    
    @Override
    public final void onMetadata(Metadata metadata) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) metadata, 22);
        this.notifyListeners(eventTime, 28, eventDispatcher);
    }
    
    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        PlayWhenReadyLambda eventDispatcher = new PlayWhenReadyLambda(eventTime, playWhenReady, reason);
        this.notifyListeners(eventTime, 5, eventDispatcher);
    }
    
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) playbackParameters, 20);
        this.notifyListeners(eventTime, 12, eventDispatcher);
    }
    
    @Override
    public final void onPlaybackStateChanged(int state) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, state, 3);
        this.notifyListeners(eventTime, 4, eventDispatcher);
    }
    
    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, playbackSuppressionReason, 1);
        this.notifyListeners(eventTime, 6, eventDispatcher);
    }
    
    @Override
    public final void onPlayerError(PlaybackException error) {
        MediaPeriodId mediaPeriodId;
        CacheKey3 eventTime;
        if (error instanceof ExoPlaybackException
            && (mediaPeriodId = ((ExoPlaybackException) error).mediaPeriodId) != null) {
            eventTime = this.getEventTimeForMediaPeriod(mediaPeriodId);
        } else {
            eventTime = this.getCurrentEventTime();
        }
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) error, 24);
        this.notifyListeners(eventTime, 10, eventDispatcher);
    }
    
    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        MediaPeriodId mediaPeriodId;
        CacheKey3 eventTime;
        if (error instanceof ExoPlaybackException
            && (mediaPeriodId = ((ExoPlaybackException) error).mediaPeriodId) != null) {
            eventTime = this.getEventTimeForMediaPeriod(mediaPeriodId);
        } else {
            eventTime = this.getCurrentEventTime();
        }
        InterceptorM0 eventDispatcher = new InterceptorM0(23);
        // onPlayerErrorChanged also sends under flag 10, so it shares the eventTimes slot used by
        // onPlayerError.
        this.notifyListeners(eventTime, 10, eventDispatcher);
    }
    
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        InterceptorM0 eventDispatcher = new InterceptorM0(21);
        this.notifyListeners(eventTime, -1, eventDispatcher);
    }
    
    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(8);
        this.notifyListeners(eventTime, 15, eventDispatcher);
    }
    
    @Override
    public final void onPositionDiscontinuity(
        PositionInfo oldPosition,
        PositionInfo newPosition,
        int discontinuityReason) {
        if (discontinuityReason == 1) {
            this.isSeeking = false;
        }
        Player3 player = this.player;
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // The current period is recomputed from the queue before the event time is taken, so the
        // record uses the period found after the discontinuity.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player,
            (ImmutableList) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod,
            (TimelinePeriod) tracker.period);
        CacheKey3 eventTime = this.getCurrentEventTime();
        DiscontinuityLambda eventDispatcher = new DiscontinuityLambda(discontinuityReason, eventTime, oldPosition, newPosition);
        this.notifyListeners(eventTime, 11, eventDispatcher);
    }
    
    @Override
    public final void onRenderedFirstFrame() {
    
    }
    
    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, repeatMode, 4);
        this.notifyListeners(eventTime, 8, eventDispatcher);
    }
    
    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(9);
        this.notifyListeners(eventTime, 16, eventDispatcher);
    }
    
    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(11);
        this.notifyListeners(eventTime, 17, eventDispatcher);
    }
    
    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        BooleanEventLambda eventDispatcher = new BooleanEventLambda(eventTime, shuffleModeEnabled, 2);
        this.notifyListeners(eventTime, 9, eventDispatcher);
    }
    
    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        CacheKey3 eventTime = this.getLastReportedEventTime();
        BooleanEventLambda eventDispatcher = new BooleanEventLambda(eventTime, skipSilenceEnabled, 1);
        this.notifyListeners(eventTime, 23, eventDispatcher);
    }
    
    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        CacheKey3 eventTime = this.getLastReportedEventTime();
        SurfaceSizeLambda eventDispatcher = new SurfaceSizeLambda(eventTime, width, height);
        this.notifyListeners(eventTime, 24, eventDispatcher);
    }
    
    @Override
    public final void onTimelineChanged(
        Timeline timeline,
        int reason) {
        Player3 player = this.player;
        MediaPeriodQueueTracker tracker = this.mediaPeriodQueueTracker;
        // Order matters here: the current period and the period-to-timeline map are both refreshed
        // before getCurrentEventTime reads them; reading first would stamp the event with stale
        // state.
        tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player,
            (ImmutableList) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod,
            (TimelinePeriod) tracker.period);
        tracker.updateMediaPeriodTimelines(player.getCurrentTimeline());
        CacheKey3 eventTime = this.getCurrentEventTime();
        MetricsConsumer eventDispatcher = new MetricsConsumer(eventTime, reason, 7);
        this.notifyListeners(eventTime, 0, eventDispatcher);
    }
    
    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CoroutineFinisher eventDispatcher = new CoroutineFinisher(1);
        this.notifyListeners(eventTime, 19, eventDispatcher);
    }
    
    @Override
    public final void onTracksChanged(
        Tracks trackGroups) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) trackGroups, 23);
        this.notifyListeners(eventTime, 2, eventDispatcher);
    }
    
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        CacheKey3 eventTime = this.getLastReportedEventTime();
        CallbackDispatcher2 eventDispatcher = new CallbackDispatcher2((Object) eventTime, (Object) videoSize, 26);
        this.notifyListeners(eventTime, 25, eventDispatcher);
    }
    
    @Override
    public final void onVolumeChanged(float volume) {
        CacheKey3 eventTime = this.getLastReportedEventTime();
        VolumeLambda eventDispatcher = new VolumeLambda(eventTime, volume);
        this.notifyListeners(eventTime, 22, eventDispatcher);
    }
    
    public final CacheKey3 getLastReportedEventTime() {
        // Works like getCurrentEventTime, but it starts from the tracker's reading period.
        return this.getEventTimeForMediaPeriod((MediaPeriodId) this.mediaPeriodQueueTracker.readingMediaPeriod);
    }
    
    public final void notifyListeners(
        CacheKey3 eventTime,
        int eventFlag,
        ListenerEvent eventDispatcher) {
        SparseArray eventTimes = this.eventTimes;
        // put replaces any older record under the same flag, so only the latest event time per
        // flag is kept.
        eventTimes.put(eventFlag, eventTime);
        this.listeners.sendEvent(eventFlag, eventDispatcher);
    }
    
    public final void setPlayer(
        PlayerHolder player,
        Looper applicationLooper) {
        // A player can be replaced only while the period queue is empty; the first call passes
        // because player is still null.
        Assertions.checkState(this.player == null
            || ((ImmutableList) this.mediaPeriodQueueTracker.mediaPeriodQueue).isEmpty());
        this.player = player;
        // The handler is created by the injected clock.
        this.handler = this.clock.createHandler(applicationLooper, null);
        ListenerSet listeners = this.listeners;
        CallbackDispatcher2 listenerCallback = new CallbackDispatcher2(this, player, 21);
        Clock listenerClock = listeners.clock;
        // The new ListenerSet passes on the existing listener collection, clock and wrong-thread
        // setting. It runs on the application looper with a callback built from this logger and
        // the player.
        this.listeners = new ListenerSet(listeners.listeners, applicationLooper, listenerClock, listenerCallback,
            listeners.throwsWhenUsingWrongThread);
    }
    
    @Override
    public final void onCues(TimedItemList cueGroup) {
        CacheKey3 eventTime = this.getCurrentEventTime();
        InterceptorM0 eventDispatcher = new InterceptorM0(27);
        // Both onCues overloads send under flag 27 and share its eventTimes slot.
        this.notifyListeners(eventTime, 27, eventDispatcher);
    }
    
    @Override
    public final void onPositionDiscontinuity(int reason) {
    
    }
}
