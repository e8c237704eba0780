/*
 * Immutable loaded-backgrounds state that holds one list and gives it value equality, hashing and
 * a readable string form, all based on that list alone.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundsLoaded implements BackgroundsState {
    public final List backgrounds;

    public BackgroundsLoaded(List list) {
        // getClass() on a null list throws NullPointerException, so backgrounds is never null; the
        // reference is stored as given.
        list.getClass();
        this.backgrounds = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundsLoaded)) {
            return false;
        }
        BackgroundsLoaded backgroundsLoaded = (BackgroundsLoaded) obj;
        // Intrinsics.areEqual delegates to List.equals, so two instances whose lists hold equal
        // elements in the same order are equal.
        if (Intrinsics.areEqual(this.backgrounds, backgroundsLoaded.backgrounds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.backgrounds.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.wrap("Loaded(backgrounds=", ")", this.backgrounds);
    }
}
