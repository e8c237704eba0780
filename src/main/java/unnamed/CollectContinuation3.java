/*
 * Suspend-call continuation for RewardedAdsCoordinator.collect: it stores the resumed result, sets
 * the label's sign bit and calls collect again with itself so the suspended call can pick up where
 * it stopped.
 */
package unnamed;

public final class CollectContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final RewardedAdsCoordinator this$0;

    public CollectContinuation3(RewardedAdsCoordinator rewardedAdsCoordinator, Continuation2 continuation) {
        super(continuation);
        this.this$0 = rewardedAdsCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as resuming, so collect reuses it instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return RewardedAdsCoordinator.collect(this.this$0, this);
    }
}
