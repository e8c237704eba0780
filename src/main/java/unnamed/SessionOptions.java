package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Where the avatar camera's face session sends each frame's animation inputs (FaceLandmarkListener calls it
 * with an AnimationInputRaw; the avatar render producer hands its callback in). In no file of the tree.
 */
public interface SessionOptions extends Function1<Object, Object> {
}
