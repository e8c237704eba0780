package unnamed;

/**
 * An immutable pair of ints exposed through PairAccessor.
 */
public final class IntPair implements PairAccessor {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getSecond() {
        return this.second;
    }

    @Override
    public final int getFirst() {
        return this.first;
    }
}
