package unnamed;

/** liveDataOf(value): a MutableLiveValue holding value (ScoringEventsViewModel's initial states). */
public final class AttributeTypes {
    private AttributeTypes() {
    }

    public static <T> MutableLiveValue<T> liveDataOf(T value) {
        return new MutableLiveValue<>(value);
    }
}
