/*
 * Holds shared spring specs built once at class load and builds enter and exit transition specs
 * around them. Each spring comes from FetchHandler.spring with 0 and 400 as its first two
 * arguments. The default spring passes null and 5 as the last two; the offset and size springs
 * pass a LongValue or PackedSize and 1 instead.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationDefaults {
    public static final Holder defaultSpring;
    public static final Holder offsetSpring;
    public static final Holder sizeSpring;

    static {
        defaultSpring = FetchHandler.spring(0.0f, 400.0f, null, 5);
        FetchHandler.spring(0.0f, 400.0f, null, 5);
        Map thresholds = SpringThresholds.values;
        offsetSpring = FetchHandler.spring(0.0f, 400.0f, new LongValue(4294967297L), 1);
        sizeSpring = FetchHandler.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
    }

    public static EnterSpec createFloatSpringSpec(ConfigElement spec, int flags) {
        // Bit 0 of flags selects the default spring instead of the given spec.
        AnimSpec animSpec = (flags & 1) != 0 ? FetchHandler.spring(0.0f, 400.0f, null, 5) : spec;
        // The fade spec fills only the first slot of TransitionSpecData, with 126 as the last
        // argument. createSpringSpec builds the same data for an exit instead of an enter.
        return new EnterSpec(new TransitionSpecData(new Fade2(animSpec), null, null, null, 126));
    }

    public static ExitSpec createOffsetSpringSpec() {
        Map thresholds = SpringThresholds.values;
        // Whatever the method name suggests, the result is a size-change exit using the default
        // alignment and a spring built with the same arguments as sizeSpring.
        Holder spring = FetchHandler.spring(0.0f, 400.0f, new PackedSize(4294967297L), 1);
        Alignments alignment = Alignments.defaultAlignment;
        return new ExitSpec(new TransitionSpecData(null, null, new SizeChange(alignment, spring), null, 123));
    }

    public static ExitSpec createSpringSpec(ConfigElement spec, int flags) {
        // As in createFloatSpringSpec, bit 0 of flags replaces the given spec with a freshly built
        // default spring.
        AnimSpec animSpec = (flags & 1) != 0 ? FetchHandler.spring(0.0f, 400.0f, null, 5) : spec;
        return new ExitSpec(new TransitionSpecData(new Fade2(animSpec), null, null, null, 126));
    }
}
