/*
 * Reports a listener event to the player's event logger, stamped with the logger's last reported
 * event time. Mode 0 sends event code 1031 with a variant-0 ListenerEvent carrying the callback;
 * any other mode sends 1032 with variant 1.
 */
package unnamed;

public final class SessionTask2 implements Runnable {
    public final EventCallback callback;
    public final ActivityHolder holder;
    public final int mode;

    public SessionTask2(ActivityHolder holder, EventCallback callback, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // holder.playback must be a PlayerWrapper, or the casts throw ClassCastException.
                PlaybackHolder holder = (PlaybackHolder) this.holder.playback;
                int i = PlatformInfo.apiLevel;
                PlayerEventLogger logger = ((PlayerWrapper) holder).player.logger;
                CacheKey3 time = logger.getLastReportedEventTime();
                logger.notifyListeners(time, 1031, new ListenerEvent(time, this.callback, 0));
                return;
            default:
                PlaybackHolder holder2 = (PlaybackHolder) this.holder.playback;
                int i2 = PlatformInfo.apiLevel;
                PlayerEventLogger logger2 = ((PlayerWrapper) holder2).player.logger;
                CacheKey3 time2 = logger2.getLastReportedEventTime();
                logger2.notifyListeners(time2, 1032, new ListenerEvent(time2, this.callback, 1));
                return;
        }
    }
}
