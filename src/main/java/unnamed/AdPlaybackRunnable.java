/*
 * Runs one of three actions on an AdHost, chosen by the kind passed at construction: dismiss it,
 * close its running ad session, or launch the full-screen AdActivity. Kind 0 dismisses, kind 1
 * closes the session, and any other value launches. The launch path shares a lazily created static
 * TypedHolder2 through LiveRoomUtils. Its secondary slot records the AdHost being launched, so a
 * second launch is rejected while one is pending.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.FrameLayout;

import com.elvovia.ad.AdActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdPlaybackRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 dismisses, 1 closes the session, and any other value launches.
     */
    public final int kind;
    public final AdHost adHost;

    public AdPlaybackRunnable(AdHost adRequest, int i) {
        this.kind = i;
        this.adHost = adRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        AdHost adRequest = this.adHost;
        switch (i) {
            case 0:
                adRequest.dismiss();
                return;
            case 1:
                // Without an open session, kind 1 does nothing.
                if (adRequest.session != null) {
                    // The position is read before playback is stopped, so the reported value is
                    // where the ad was at close.
                    int positionMs = adRequest.player.getCurrentPositionMs();
                    adRequest.stopPlayback();
                    AdActivitySession session = adRequest.session;
                    // getAndSet makes the view teardown and finish run at most once per session,
                    // even if the session was already closed elsewhere.
                    if (!((AtomicBoolean) session.closed).getAndSet(true)) {
                        ((FrameLayout) session.container).removeAllViews();
                        session.overlay = null;
                        session.listener = null;
                        ((AdActivity) session.activity).finish();
                    }
                    // Clearing the session means a repeated kind-1 run returns without effect.
                    adRequest.session = null;
                    RemoteEventDispatcher eventDispatcher = adRequest.dispatcher;
                    double d = adRequest.elapsed;
                    // The position and elapsed value are reported on the dispatcher's main handler
                    // as a tag-7 task.
                    eventDispatcher.mainHandler.post(new PostTask(eventDispatcher, positionMs, d, 7));
                    return;
                }
                return;
            default:
                Context context = adRequest.context;
                if (LiveRoomUtils.cachedHolder == null) {
                    LiveRoomUtils.cachedHolder = new TypedHolder2(21);
                }
                TypedHolder2 signal = LiveRoomUtils.cachedHolder;
                // A non-null slot means another host is mid-launch, so this request fails with
                // ALREADY_LAUNCHING and the slot is left as it is.
                if (((AdHost) signal.secondary) != null) {
                    adRequest.notifyError(0, new AdErrorEvent(ErrorCode.AD_ACTIVITY_LAUNCHER_ALREADY_LAUNCHING, null, null, null));
                } else {
                    // The slot is claimed before startActivity, and a tag-3 DelayedTask is
                    // scheduled one second later on the holder's primary handler.
                    signal.secondary = adRequest;
                    ((Handler) signal.primary).postDelayed(new DelayedTask(signal, 3), 1000L);
                    try {
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity
                        // context start the activity.
                        context.startActivity(new Intent(context, (Class<?>) AdActivity.class).setFlags(268435456));
                    } catch (Exception e) {
                        adRequest.notifyError(0, new AdErrorEvent(ErrorCode.AD_ACTIVITY_LAUNCHER_START_ACTIVITY_FAILED, null, e, null));
                        // Releasing the slot after a failed start lets a later request launch
                        // again.
                        signal.secondary = null;
                    }
                }
                return;
        }
    }
}
