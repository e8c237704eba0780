/*
 * Value holder pairing an animation type with a finished flag, with equality and hashing based on
 * both fields.
 */
package unnamed;

public final class FullScreenAnimationState {
    public final FullScreenAnimationType type;
    public final boolean isFinishedAnimation;

    public FullScreenAnimationState(FullScreenAnimationType type, boolean z) {
        // Rejects a null type with a NullPointerException.
        type.getClass();
        this.type = type;
        this.isFinishedAnimation = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullScreenAnimationState)) {
            return false;
        }
        FullScreenAnimationState fullScreenAnimationState = (FullScreenAnimationState) other;
        return RuntimeChecks.areEqual(this.type, fullScreenAnimationState.type) && this.isFinishedAnimation == fullScreenAnimationState.isFinishedAnimation;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: type's hash times 31 plus the flag's hash.
        return Boolean.hashCode(this.isFinishedAnimation) + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LiveBattleFullScreenAnimationState(type=" + this.type + ", isFinishedAnimation=" + this.isFinishedAnimation + ")";
    }

    // bit 0 of mask selects the default animation type
    public FullScreenAnimationState(FullScreenAnimationType type, int mask) {
        // For example, mask 1 uses DefaultFullScreenAnimationType.INSTANCE even when type is null,
        // and mask 0 keeps the given type; isFinishedAnimation always starts false.
        this((mask & 1) != 0 ? DefaultFullScreenAnimationType.INSTANCE : type, false);
    }
}
