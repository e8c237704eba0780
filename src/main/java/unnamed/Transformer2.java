package unnamed;

public interface Transformer2 {
    /**
     * Returns a Modifier2 derived from the given modifier and operation.
     */
    Modifier2 transform(Modifier2 modifier, LongOperation operation);
}
