package unnamed;

/** The object step of the generated hashCode (see HashSupport); the value must not be null. */
public final class ObjectHashSupport {
    private ObjectHashSupport() {
    }

    public static int addObject(int result, int multiplier, Object value) {
        return (result + value.hashCode()) * multiplier;
    }
}
