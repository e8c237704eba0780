package unnamed;

/** A ranking view told when it is shown (RankingView's supertype). */
public interface VisibilityAware {
    void onShown();
}
