/*
 * Drives an animation run with interpolation and a finished check. Reverse and seek are allowed
 * unless an implementation overrides the defaults.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PlaybackControl {
    default boolean canReverse() {
        return true;
    }

    default boolean canSeek() {
        return true;
    }

    Object run(Request request, Function2 animation, ContinuationBase continuation);

    float interpolate(float value);

    boolean isFinished();
}
