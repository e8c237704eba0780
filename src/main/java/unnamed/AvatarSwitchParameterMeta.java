/*
 * Immutable descriptor for one switch parameter, holding a group, a label resource id, and a
 * getter and setter pair. The group is exposed through ParameterMeta, and all four fields take
 * part in equality, hashing and text output.
 */
package unnamed;

public final class AvatarSwitchParameterMeta implements ParameterMeta {
    public final FaceGuideType group;
    public final int labelRes;
    public final ValueGetter get;
    public final ValueSetter set;

    public AvatarSwitchParameterMeta(FaceGuideType group, int labelRes, ValueGetter get, ValueSetter set) {
        this.group = group;
        this.labelRes = labelRes;
        this.get = get;
        this.set = set;
    }

    @Override
    public final FaceGuideType group() {
        return this.group;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvatarSwitchParameterMeta)) {
            return false;
        }
        AvatarSwitchParameterMeta avatarSwitchParameter = (AvatarSwitchParameterMeta) other;
        // The getter and setter are compared by reference rather than with equals, so two metas
        // built from separate but equivalent lambda instances are unequal. The group is also
        // compared with ==.
        return this.group == avatarSwitchParameter.group && this.labelRes == avatarSwitchParameter.labelRes && this.get == avatarSwitchParameter.get && this.set == avatarSwitchParameter.set;
    }

    @Override
    public final int hashCode() {
        // No field is null-checked in the constructor, so a null group, get or set makes hashCode
        // throw a NullPointerException.
        int i = this.group.hashCode() * 31;
        int f = HashCodes.combine(this.labelRes, i, 31);
        int i1 = (this.get.hashCode() + f) * 31;
        return this.set.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "AvatarSwitchParameterMeta(group=" + this.group + ", labelRes=" + this.labelRes + ", get=" + this.get + ", set=" + this.set + ")";
    }
}
