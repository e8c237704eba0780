package unnamed;

/**
 * Written from its callers (in no file of the tree): the Adjust event token a rewarded-ads condition
 * sends, for its reward (getRewardRule) and per measure (getParameters); ProgressCallbackHolder reads
 * it as campaignId.
 */
public final class ConditionId {
    public final String campaignId;

    public ConditionId(String campaignId) {
        this.campaignId = campaignId;
    }
}
