/*
 * An abstract indexed sequence of floats. Reading, writing, sizing, clearing and copying are all
 * left to subclasses, and set takes the value before the index.
 */
package unnamed;

public abstract class ScalarSeries {
    public abstract void clear();

    public abstract ScalarSeries copy();

    public abstract float get(int index);

    public abstract int size();

    public abstract void set(float f, int index);
}
