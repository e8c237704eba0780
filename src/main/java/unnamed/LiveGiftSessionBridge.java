/*
 * Forwards gift-queue events to a LiveBroadcastViewModel. A gift send launches a coroutine job and
 * then tells the web socket the queue state for the gift's kind. Karaoke consumption and expired
 * gifts become analytics logs, and live mode changes start mode-change jobs. The only state is the
 * session passed to the constructor.
 */
package unnamed;

import java.util.ArrayList;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.User;
import tv.quasalia.service.log.GiftItemExpiredLog;
import tv.quasalia.service.log.ItemConsumeDuringKaraokePlaybackLog;
import tv.quasalia.util.LiveWebSocket;

/**
 * Bridge between the live broadcast session and the gift queue.
 * Implements GiftQueueHost to connect gift consumption,
 * session-state checks, and gift sends with the session ViewModel.
 */
public final class LiveGiftSessionBridge implements GiftQueueHost {

    public final LiveBroadcastViewModel session;

    public LiveGiftSessionBridge(LiveBroadcastViewModel session) {
        this.session = session;
    }

    @Override
    public void retrySpecialGift(SpecialGiftProtocol gift, int retryCount) {
        try {
            switch (gift.getKind()) {
                case SpecialGift:
                case MediumGift:
                    session.getWebSocket().sendSpecialQueueInfo(retryCount);
                    break;
                case AdBonusGift:
                    session.getWebSocket().sendAdBonusQueueInfo(retryCount);
                    break;
            }
        } catch (LiveWebSocket.WebSocketNotAliveException exception) {
            // A dead socket is logged and swallowed, so the caller sees no exception.
            ErrorReporter.log(exception, exception.getMessage());
        }
    }

    @Override
    public boolean isActive() {
        // The value of session.isPaused is unboxed here, so it must not be null when this is
        // called.
        return (Boolean) session.isPaused.getValue();
    }

    @Override
    public void onSendFailed(long itemId, ApiError error) {
        session.logConsumeFailure(itemId, error);
    }

    @Override
    public void sendSpecialGift(SpecialGiftProtocol gift, int retryCount) {
        // The send job is launched before the socket update, so a dead socket does not stop it.
        CoroutineLauncher.launch(ScopeProvider.scopeOf(session), null, null,
            new GiftSessionJob(session, gift, null, 24), 3);
        try {
            switch (gift.getKind()) {
                case SpecialGift:
                case MediumGift:
                    session.getWebSocket().sendSpecialQueueInfo(retryCount);
                    break;
                case AdBonusGift:
                    session.getWebSocket().sendAdBonusQueueInfo(retryCount);
                    break;
            }
        } catch (LiveWebSocket.WebSocketNotAliveException exception) {
            ErrorReporter.log(exception, exception.getMessage());
        }
    }

    @Override
    public BonusTimer getSessionState() {
        return session.eventBus;
    }

    @Override
    public long getLiveSessionId() {
        return session.lastUpdateTime;
    }

    @Override
    public void onKaraokeItemConsumed(long itemId) {
        // Logs only while karaoke is playing and a song is set, passing that song's id.
        if (KaraokeSession.isPlaying) {
            Karaoke karaoke = KaraokeSession.playingMusic;
            if (karaoke != null) {
                AnalyticsLogger.log(
                    new ItemConsumeDuringKaraokePlaybackLog(itemId, karaoke.id));
            }
        }
    }

    @Override
    public void onLiveModeChanged(int mode) {
        // Mode 1 always launches a mode-change job, mode 2 does so only while the session is in
        // RADIO mode, and other modes are ignored.
        if (mode == 1) {
            CoroutineLauncher.launch(ScopeProvider.scopeOf(session), null, null,
                new ModeChangeJob(session, null, 1), 3);
        }
        if (mode == 2
            && session.mode == LiveBroadcaster.MODE.RADIO) {
            CoroutineLauncher.launch(ScopeProvider.scopeOf(session), null, null,
                new ModeChangeJob(session, null, 2), 3);
        }
    }

    @Override
    public void onGiftExpired(long itemId) {
        User user = session.user;
        // Nothing is logged when the session has no user.
        if (user == null) {
            return;
        }

        ArrayList gifts = session.getSpecialGiftQueue().snapshot();

        // Pending moderation items come first, followed by the special gift queue snapshot, and
        // the combined list is joined with commas.
        ArrayList queued =
            CollectionUtils.plus(session.moderationTracker.getPending(), gifts);

        String queueString = CollectionUtils.joinToString(queued, ",",
            null, null, null, 62);

        AnalyticsLogger.log(new GiftItemExpiredLog(user.id, itemId, queueString));
    }
}
