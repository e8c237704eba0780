package unnamed;

/** Something that has an int value (IntValueExtractor reads it). */
public interface IntValueSource {
    int intValue();
}
