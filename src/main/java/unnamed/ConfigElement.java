/*
 * Describes a timed animation by duration, delay and easing. It compares by all three values and
 * builds a ConfiguredAnimation runner from them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigElement implements NodeElement {
    public final int duration;
    public final int delay;
    public final FloatFunction easing;

    public ConfigElement(int duration, int delay, FloatFunction easing) {
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object object0) {
        if(object0 instanceof ConfigElement && ((ConfigElement)object0).duration == this.duration && ((ConfigElement)object0).delay == this.delay && Intrinsics.areEqual(((ConfigElement)object0).easing, this.easing)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // easing must be non-null here. For example, duration 300 and delay 0 give (easing hash +
        // 9300) × 31.
        return (this.easing.hashCode() + this.duration * 0x1F) * 0x1F + this.delay;
    }

    @Override
    public final AnimationRunner createRunner(ValueConverter converter) {
        Object defaults = ConfiguredAnimation.DEFAULT;
        return new ConfiguredAnimation(this.duration, this.delay, this.easing);
    }
}
