/*
 * A keyframe that carries a double. copyFrom takes only the value, and copyAt clones the value at
 * a new timestamp.
 */
package unnamed;

public final class DoubleKeyframe extends Keyframe {

    public double value;

    public DoubleKeyframe(long timestamp,double value){
        super(timestamp);

        this.value = value;
    }

    @Override
    public final void copyFrom(Keyframe other) {

        // other must be a DoubleKeyframe; its timestamp is not copied.
        this.value = ((DoubleKeyframe) other).value;
    }

    @Override
    public final Keyframe copyAt(long timestamp) {

        return new DoubleKeyframe(timestamp,value);
    }
}
