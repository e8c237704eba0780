package unnamed;

import java.util.HashSet;

import tv.quasalia.service.data.L1Gift;

/**
 * An arrived L1 gift, a second after the socket told it (TaskRunnable2 kind 7's body): the viewer's
 * own purchase, already shown, is consumed once; any other gift goes to the activity's gift queue.
 */
public final class OwnGiftArrivalTask implements Runnable {
    public final OwnGiftQueue queue;
    public final L1Gift gift;

    public OwnGiftArrivalTask(OwnGiftQueue queue, L1Gift gift) {
        this.queue = queue;
        this.gift = gift;
    }

    @Override
    public final void run() {
        OwnGiftQueue compositeHelper = queue;
        L1Gift l1Gift = gift;
        HashSet delegate = (HashSet) compositeHelper.delegate;
        // A purchase id already in the set is consumed once and not dispatched. Otherwise
        // the gift is queued, but only if both a handler and a dispatcher exist.
        if (delegate.contains(l1Gift.getPurchaseId())) {
            delegate.remove(l1Gift.getPurchaseId());
        } else {
            GiftEventHandler giftEventHandler = (GiftEventHandler) compositeHelper.target;
            if (giftEventHandler != null) {
                GiftDispatcher pendingDispatcher = giftEventHandler.activity.giftDispatcher;
                if (pendingDispatcher != null) {
                    pendingDispatcher.enqueueGift(l1Gift);
                }
            }
        }
    }
}
