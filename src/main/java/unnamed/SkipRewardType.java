/*
 * Reward kinds for a skip action. Each constant carries a fixed int in labelRes.
 */
package unnamed;

public enum SkipRewardType {
    GEM_AND_SKIP_CARD(2131952678),
    GEM(2131952677),
    SKIP_CARD(2131952679),
    NONE(2131952215);

    public final int labelRes;

    private SkipRewardType(final int labelRes) {
        this.labelRes = labelRes;
    }
}
