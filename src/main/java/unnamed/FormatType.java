package unnamed;

/** The type of a FormatText; the shrinker left no members in it, and nothing calls any. */
public interface FormatType {
}
