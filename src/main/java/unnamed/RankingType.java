/*
 * Two ranking kinds, each keeping the string resource id given to it, plus a shared FACTORY built
 * with 18.
 */
package unnamed;

public enum RankingType {
    TOTAL_POINT_RANKING(2131953847),
    RECENT_FOLLOWERS(2131953522);
    
    public static final FeatureIntegrityChecker FACTORY = new FeatureIntegrityChecker(18);
    public final int stringResId;
    
    RankingType(int i) {
        this.stringResId = i;
    }
}
