package unnamed;

/**
 * A list that shows an extra row beside its data: whether position is that row (InfiniteScrollAdapter's
 * loading row).
 */
public interface LoadingItemSource {
    boolean isLoadingRow(int position);
}
