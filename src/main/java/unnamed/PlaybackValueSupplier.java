/*
 * Supplies one value of an animation state on each invoke, chosen by kind, reading the owner's
 * mutable states. Kind 1 gives the effective speed, kind 0 the end progress, and any other kind
 * whether playback has finished.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PlaybackValueSupplier extends LambdaBase implements Function0 {

    public final int kind;
    public final StateValue owner;

    public PlaybackValueSupplier(final StateValue stateValue, final int i) {
        super(0);
        kind = i;
        owner = stateValue;
    }

    @Override
    public final Object invoke() {
        final StateValue keyStateValue;
        switch (this.kind) {
            case 1: {
                keyStateValue = this.owner;
                // The speed is negated when reverseOnRepeat is set and the iteration is even. With
                // speed 1.5, iteration 2 gives -1.5 and iteration 3 gives 1.5.
                return (((Boolean) ((MutableStateImpl) keyStateValue.reverseOnRepeat).getValue()).booleanValue() && keyStateValue.getIteration() % 2 == 0) ? (-((Number) ((MutableStateImpl) keyStateValue.speed).getValue()).floatValue()) : ((Number) ((MutableStateImpl) keyStateValue.speed).getValue()).floatValue();
            }
            case 0: {
                keyStateValue = this.owner;
                AnimationComposition animationComposition = (AnimationComposition) ((MutableStateImpl) keyStateValue.composition).getValue();
                float endProgress = 0.0F;
                // Without a composition the result is 0 even if a clip spec is set. A speed of 0
                // counts as forward and gives 1.
                if (animationComposition != null) {
                    final float speed = ((Number) ((MutableStateImpl) keyStateValue.speed).getValue()).floatValue();
                    final AbstractStateProviderImpl clipSpec = keyStateValue.clipSpec;
                    // A set clip spec is not handled here and yields no value
                    if (speed < 0.0F) {
                        if (((MutableStateImpl) clipSpec).getValue() != null) {
                            ClipSpecs.unsupported();
                            return null;
                        }
                    } else {
                        if (((MutableStateImpl) clipSpec).getValue() != null) {
                            ClipSpecs.unsupported();
                            return null;
                        }
                        endProgress = 1.0F;
                    }
                }
                return endProgress;
            }
            default: {
                keyStateValue = this.owner;
                // Finished means the last iteration and progress exactly equal to the end
                // progress, and the float comparison allows no tolerance.
                return (keyStateValue.getIteration() == ((Number) ((MutableStateImpl) keyStateValue.iterations).getValue()).intValue() && ((Number) ((MutableStateImpl) keyStateValue.progress).getValue()).floatValue() == keyStateValue.getEndProgress()) ? true : false;
            }
        }
    }
}
