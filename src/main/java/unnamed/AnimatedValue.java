package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;

/**
 * A Compose Animatable in the form StreamStartSuspendLambda's compiled body calls it: snapTo and
 * stop take the caller's continuation and return COROUTINE_SUSPENDED while they wait. The
 * continuation is typed Object so that Kotlin sees plain methods here, not suspend functions.
 */
public final class AnimatedValue {
    public final Animatable animatable;

    public AnimatedValue(Animatable animatable) {
        this.animatable = animatable;
    }

    public Object snapTo(Object targetValue, Object continuation) {
        return animatable.snapTo(targetValue, (Continuation) continuation);
    }

    public Object stop(Object continuation) {
        return animatable.stop((Continuation) continuation);
    }
}
