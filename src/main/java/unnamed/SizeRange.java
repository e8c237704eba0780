/*
 * Read-only description of a float range by minimum, maximum and step count.
 */
package unnamed;

public interface SizeRange {
    float getMinValue();

    float getMaxValue();

    int getStepCount();
}
