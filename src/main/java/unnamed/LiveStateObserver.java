package unnamed;

/** A ranking view that keeps its row position (RankingView's supertype; getRow/setRow of StateObserver). */
public interface LiveStateObserver extends StateObserver {
}
