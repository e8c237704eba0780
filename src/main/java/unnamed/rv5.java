/*
 * A gv9 subclass constructed with 1, whose l flag is always true and is what j() reports. equals
 * accepts only another rv5 whose h() equals a, whose l is set, whose j arrays are equal and whose
 * count matches. It then requires matching h() and getKind() for each g(index), returning false at
 * the first mismatch.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class rv5 extends gv9 {
    public final boolean l;

    public rv5(String name, sv5 provider) {
        super(name, provider, 1);
        l = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof rv5) {
                a7b descriptor = (a7b) o;
                String name = descriptor.h();
                if (a.equals(name)) {
                    rv5 other = (rv5) o;
                    if (other.l && Arrays.equals((a7b[]) j.getValue(), (a7b[]) other.j.getValue())) {
                        int otherCount = descriptor.d();
                        int count = this.c;
                        if (count == otherCount) {
                            for (int index = 0; index < count; index++) {
                                if (!Intrinsics.areEqual(g(index).h(), descriptor.g(index).h()) || !Intrinsics.areEqual(g(index).getKind(), descriptor.g(index).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds nothing beyond super.hashCode(), scaled by 31.
        return super.hashCode() * 31;
    }

    @Override
    public final boolean j() {
        return l;
    }
}
