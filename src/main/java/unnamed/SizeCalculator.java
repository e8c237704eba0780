package unnamed;

/**
 * Returns a size for dimension within spaceAvailable, given the text direction.
 */
public interface SizeCalculator {
    int calculateSize(int dimension, int spaceAvailable, TextDirection textDirection);
}
