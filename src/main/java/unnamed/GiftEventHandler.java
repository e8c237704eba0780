package unnamed;

/**
 * The viewer's gift events (the target of its OwnGiftQueue): OwnGiftArrivalTask hands an arrived L1 gift that the
 * viewer has not shown yet to this activity's gift dispatcher. In no file of the tree.
 */
public final class GiftEventHandler {
    public final BaseLiveActivity activity;

    public GiftEventHandler(BaseLiveActivity activity) {
        this.activity = activity;
    }
}
