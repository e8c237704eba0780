package unnamed;

/**
 * Single-method interface that turns a ResultSource into an Object.
 */
public interface ResultConverter {
    Object convert(ResultSource result);
}
