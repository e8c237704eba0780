/*
 * Runnable that, when run, reports its target to the analytics collector of the player reached
 * through the owner's listener. Kind 0 sends event 1015 stamped with the last reported event time.
 * Any other kind sends event 1020 stamped with the time of the currently playing period.
 */
package unnamed;


import androidx.media3.common.util.Util;

public final class DelayedTask implements Runnable {
    public final ObserverAction target;
    public final HandlerDispatcher owner;
    public final int kind;

    /**
     * The parameter order differs from the field order. Kind 0 picks the first branch of run, and
     * any other value picks the second.
     */
    public DelayedTask(HandlerDispatcher multimap, ObserverAction response, int kind) {
        this.kind = kind;
        this.owner = multimap;
        this.target = response;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HandlerDispatcher coreDecoders = this.owner;
        ObserverAction codecDecodeOnlyDecoder = this.target;
        switch (i) {
            case 0:
                ListenerHolder listener = coreDecoders.listener;
                int i2 = Util.SDK_INT;
                // The owner's listener is cast to PlayerHost, so a listener of another type throws
                // ClassCastException when the task runs.
                PlayerEventLogger analyticsCollector = ((PlayerHost) listener).player.analyticsCollector;
                CacheKey3 aNRLinearLayout = analyticsCollector.getLastReportedEventTime();
                analyticsCollector.notifyListeners(aNRLinearLayout, 1015, new EventTimeCallback(aNRLinearLayout, codecDecodeOnlyDecoder, 1));
                break;
            default:
                // Acquiring and releasing the target's monitor makes writes that other threads
                // made under that lock visible here before the target is passed on.
                synchronized (codecDecodeOnlyDecoder) {
                }
                ListenerHolder listener2 = coreDecoders.listener;
                int i3 = Util.SDK_INT;
                PlayerEventLogger analyticsCollector2 = ((PlayerHost) listener2).player.analyticsCollector;
                // playingPeriod is cast to PeriodId, and the event time comes from that period
                // rather than from the last reported time used in kind 0.
                CacheKey3 mediaTime = analyticsCollector2.getEventTimeForMediaPeriod((PeriodId) analyticsCollector2.periodTracker.playingPeriod);
                analyticsCollector2.notifyListeners(mediaTime, 1020, new CallbackDispatcher2((Object) mediaTime, (Object) codecDecodeOnlyDecoder, 25));
                break;
        }
    }
}
