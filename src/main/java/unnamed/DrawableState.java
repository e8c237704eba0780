/*
 * Value object holding an icon drawable, an active flag and a list position; two instances are
 * equal only when all three fields match.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class DrawableState extends DataKey {
    public final boolean active;
    public final Drawable icon;
    public final int position;

    public DrawableState(Drawable drawable, boolean z, int i) {
        this.icon = drawable;
        this.active = z;
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableState)) {
            return false;
        }
        DrawableState drawableState = (DrawableState) obj;
        return Intrinsics.areEqual(this.icon, drawableState.icon) && this.active == drawableState.active && this.position == drawableState.position;
    }

    @Override
    public final int hashCode() {
        // Mixes the position hash with the icon hash times 31 and the active flag. The icon must
        // be non-null here, although equals compares icons null-safely through
        // Intrinsics.areEqual.
        return HashHelper.hashInt(this.position) + FragmentEffectUtils.combineBooleanHash(this.icon.hashCode() * 31, 31, this.active);
    }
}
