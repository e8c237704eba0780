/*
 * Ranking display contexts, each carrying an enabled flag; only Default sets it false.
 */
package unnamed;

public enum RankingDisplayMode {
    Default(false),
    TeamMemberListActivity(true),
    LiveRankingDialog(true);
    
    public final boolean enabled;

    private RankingDisplayMode(boolean enabled) {
        this.enabled = enabled;
    }
}
