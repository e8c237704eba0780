package unnamed;

/**
 * Base of the string-to-number helpers (FloatParser).
 */
public abstract class StringNumberConversions {
}
