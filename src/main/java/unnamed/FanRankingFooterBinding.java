package unnamed;

/**
 * The binding base of layout view_fans_ranking_footer (the androidx generated-binding form), as the including
 * binding (FanRankingBinding) types it; FansRankingFooterBinding fills it in.
 */
public abstract class FanRankingFooterBinding extends DataBindingBase {
    protected FanRankingFooterBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setGettingRankCategory(boolean gettingRankCategory);

    public abstract void setLoadingState(long loadingState);
}
