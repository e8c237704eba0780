/*
 * Wraps BaseWrapperFlow with a stored mode integer; resolveMode ignores it and always returns
 * WrapperModes.DEFAULT.
 */
package unnamed;

public final class ModeWrapperFlow extends BaseWrapperFlow {
    public final int mode;

    public ModeWrapperFlow(TrackRegistry ref, KotlinType kotlinType, int mode) {
        super(ref, kotlinType);
        this.mode = mode;
    }

    @Override
    public final WrapperMode resolveMode() {
        return WrapperModes.DEFAULT;
    }
}
