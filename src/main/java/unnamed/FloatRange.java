package unnamed;

/** Two measures taken together (the face tracker's brow alignment: the mean offset and the last point's offset). */
public final class FloatRange {
    public final Object low;
    public final Object high;

    public FloatRange(Object low, Object high) {
        this.low = low;
        this.high = high;
    }
}
