/*
 * Holds a version number as an int array. The first three components become major, minor and
 * patch, each -1 when absent, and any later components become componentList. isAtLeast compares
 * major, then minor, then patch in that order. equals and hashCode use those three fields plus
 * componentList, and equals requires the exact same runtime class. toString joins components with
 * dots up to the first -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class BinaryVersion {
    public final int[] components;
    public final List componentList;
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * Example: (1, 4, 2, 7) gives major 1, minor 4, patch 2 and componentList [7]; (1) gives minor
     * -1, patch -1 and an empty list.
     */
    public BinaryVersion(int... components) {
        this.components = components;
        Integer integer2 = EnumUtils.getOrNull(0, components);
        this.major = integer2 != null ? integer2.intValue() : -1;
        Integer integer3 = EnumUtils.getOrNull(1, components);
        this.minor = integer3 != null ? integer3.intValue() : -1;
        Integer integer4 = EnumUtils.getOrNull(2, components);
        this.patch = integer4 != null ? integer4.intValue() : -1;
        List list;
        // Only components after the third go into componentList. More than 1024 components ends
        // the constructor in an exception before any list is built.
        if (components.length > 3) {
            if (components.length > 1024) {
                os7.m(d71.r(new StringBuilder("BinaryVersion with length more than 1024 are not supported. Provided length "),
                        components.length, '.'));
                throw null;
            }
            list = CollectionUtils.toList(new w2(new IntArrayList(components), 3, components.length));
        } else {
            list = CollectionsKt.emptyList();
        }
        this.componentList = list;
    }

    /**
     * Example on 1.4.2: isAtLeast(1, 4, 0) finds major and minor equal and patch 2 >= 0, so true;
     * on 1.3.9 minor 3 < 4 gives false.
     */
    public final boolean isAtLeast(int i, int i2, int i3) {
        int i4 = this.major;
        if (i4 > i) {
            return true;
        }
        if (i4 < i) {
            return false;
        }
        int i5 = this.minor;
        if (i5 > i2) {
            return true;
        }
        if (i5 < i2) {
            return false;
        }
        return this.patch >= i3;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two different subclasses holding the same numbers never compare equal.
        if (obj != null && getClass().equals(obj.getClass())) {
            BinaryVersion binaryVersion = (BinaryVersion) obj;
            return this.major == binaryVersion.major && this.minor == binaryVersion.minor && this.patch == binaryVersion.patch && Intrinsics.areEqual(this.componentList, binaryVersion.componentList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.major;
        // Each step computes x + x * 31, which is 32 * x, before adding the next field;
        // componentList is added last.
        int i2 = i + (i * 31) + this.minor;
        int i3 = i2 + (i2 * 31) + this.patch;
        return this.componentList.hashCode() + (i3 * 31) + i3;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // Stops at the first -1, so an empty array or one starting with -1 prints "unknown".
        for (int i : this.components) {
            if (i == -1) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
        }
        if (arrayList.isEmpty()) {
            return "unknown";
        }
        return CollectionUtils.joinToString(arrayList, ".", null, null, null, 62);
    }
}
