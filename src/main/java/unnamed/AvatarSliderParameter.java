/*
 * Describes one avatar slider as an immutable value: its face-guide group, a label resource id, a
 * getter and a setter held as Kotlin function objects, the allowed range, the step size and the
 * default value. equals, hashCode and toString cover all seven fields. The getter and setter are
 * compared by reference, while the range uses its own equals.
 */
package unnamed;
import kotlin.ranges.ClosedFloatingPointRange;

public final class AvatarSliderParameter implements SliderMeta {
    public final FaceGuideType group;
    public final int labelRes;
    public final kotlin.jvm.functions.Function1 getter;
    public final kotlin.jvm.functions.Function2 setter;
    public final ClosedFloatingPointRange range;
    public final float step;
    public final float defaultValue;

    public AvatarSliderParameter(FaceGuideType faceGuideType, int labelRes, kotlin.jvm.functions.Function1 getter, kotlin.jvm.functions.Function2 setter, ClosedFloatingPointRange range, float step, float defaultValue) {
        // Throws a NullPointerException at construction when the group is null; the other
        // arguments are stored unchecked.
        faceGuideType.getClass();
        this.group = faceGuideType;
        this.labelRes = labelRes;
        this.getter = getter;
        this.setter = setter;
        this.range = range;
        this.step = step;
        this.defaultValue = defaultValue;
    }

    @Override
    public final FaceGuideType getGroup() {
        return this.group;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarSliderParameter)) {
            return false;
        }
        AvatarSliderParameter other = (AvatarSliderParameter) obj;
        if (this.group != other.group || this.labelRes != other.labelRes) {
            return false;
        }
        // Identity comparison means two parameters built from equal but distinct lambda instances
        // are not equal, so callers must share the same getter and setter objects to match.
        if (this.getter != other.getter) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which plain ==
        // would not.
        return this.setter == other.setter && this.range.equals(other.range) && Float.compare(this.step, other.step) == 0 && Float.compare(this.defaultValue, other.defaultValue) == 0;
    }

    public final int hashCode() {
        // The hash folds the fields in the same order equals checks them, starting from the group
        // hash times 31. Step goes in through ApiUrlBuilder.combine and defaultValue is added
        // last, so reordering any step changes every hash.
        int combined = HashCombiner.f(this.labelRes, this.group.hashCode() * 31, 31);
        int getterHash = (this.getter.hashCode() + combined) * 31;
        return Float.hashCode(this.defaultValue) + ApiUrlBuilder.combine(this.step, (this.range.hashCode() + (getterHash + this.setter.hashCode()) * 31) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AvatarSliderParameterMeta(group=");
        sb.append(this.group);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(", get=");
        sb.append(this.getter);
        sb.append(", set=");
        sb.append(this.setter);
        sb.append(", range=");
        sb.append(this.range);
        sb.append(", step=");
        sb.append(this.step);
        sb.append(", default=");
        return d71.q(sb, this.defaultValue, ")");
    }
}
