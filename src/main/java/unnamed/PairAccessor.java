package unnamed;

/** A pair of ints read through accessors (IntPair). */
public interface PairAccessor {
    int getFirst();

    int getSecond();
}
