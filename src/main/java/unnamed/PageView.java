package unnamed;

/** A ranking page's view (RankingView's supertype; the callers use no member of it by this name). */
public interface PageView {
}
