package unnamed;

/**
 * Two answer adapters of one request, each made on first use: primaryAdapter for the answer,
 * secondaryAdapter for the other model (an error body, or the second list).
 */
public class AdapterPair {
    public final LazyValue primaryAdapter;
    public final LazyValue secondaryAdapter;

    public AdapterPair(LazyValue primaryAdapter, LazyValue secondaryAdapter) {
        this.primaryAdapter = primaryAdapter;
        this.secondaryAdapter = secondaryAdapter;
    }
}
