/*
 * A Runnable with two modes. The constructor used sets the mode, and run() casts the shared Object
 * fields back to that constructor's types. Mode 0 passes its five values to h2.g. Mode 1 looks up
 * the request's slot id in the queue's slot config. With a match it gives the built session to the
 * success callback, or reports a not-deliverable error. Without a match it adds the request to the
 * queue's pending list with an expiry.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdLoadRunnable2 implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object source;
    public final Object target;
    public final Object observer;
    /**
     * In mode 1 this is added to the current time to give a pending request's expiry; in mode 0 it
     * is passed on unchanged.
     */
    public final long timeMillis;

    public AdLoadRunnable2(com.applovin.impl.h2 owner, Context source, ViewGroup target, AppLovinFullscreenAdViewObserver observer, long timeMillis) {
        this.mode = 0;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.observer = observer;
        this.timeMillis = timeMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.h2.g((com.applovin.impl.h2) this.owner, (Context) this.source, (ViewGroup) this.target,
                        (AppLovinFullscreenAdViewObserver) this.observer, this.timeMillis);
                return;
            default: {
                SignalQueue queue = (SignalQueue) this.owner;
                SignalRequest request = (SignalRequest) this.source;
                SignalCallback callback = (SignalCallback) this.target;
                ErrorCallback errorCallback = (ErrorCallback) this.observer;
                // The app info is fetched before matching so it can be built into the session.
                SourceAppInfo appInfo = queue.appInfoProvider.get();
                SlotConfig config = queue.config;
                RoomSession session = null;
                // A null config means no slots are known, so session stays null and the request is
                // queued.
                if (config != null) {
                    Iterator it = config.slots.iterator();
                    while (it.hasNext()) {
                        SlotEntry entry = (SlotEntry) it.next();
                        if (entry.slotId.equals(request.slotId)) {
                            session = new RoomSession(29, request, queue.config, entry, appInfo);
                            // The first entry with an equal slot id wins; later entries with the
                            // same id are not looked at.
                            break;
                        }
                    }
                }
                if (session == null) {
                    // no matching slot yet: queue the request until it expires
                    if (queue.pending.isEmpty()) {
                        // The delayed QueuedRunnable is posted only when the list is empty before
                        // this add; requests that join a non-empty list post nothing new.
                        queue.handler.postDelayed(new QueuedRunnable(queue, 19), queue.retryDelayMillis);
                    }
                    ArrayList pending = queue.pending;
                    queue.clock.getClass();
                    // For example, with timeMillis 5000 and a clock reading of T, the entry
                    // expires at T + 5000.
                    pending.add(new PendingRequest(request, System.currentTimeMillis() + this.timeMillis, callback, errorCallback));
                } else if (!((SlotEntry) session.entry).deliverable) {
                    errorCallback.onError(new SignalError(ErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null, null));
                } else {
                    callback.onReady(session);
                }
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order: the long comes third, target holds the
     * success callback and observer holds the error callback.
     */
    public AdLoadRunnable2(SignalQueue owner, SignalRequest source, long timeMillis, SignalCallback target, ErrorCallback observer) {
        this.mode = 1;
        this.owner = owner;
        this.source = source;
        this.timeMillis = timeMillis;
        this.target = target;
        this.observer = observer;
    }
}
