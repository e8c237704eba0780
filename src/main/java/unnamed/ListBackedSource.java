/*
 * Abstract keyframe animation base that only forwards its keyframe list to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedSource extends BaseKeyframeAnimation {
    public ListBackedSource(List keyFrames) {
        super(keyFrames);
    }
}
