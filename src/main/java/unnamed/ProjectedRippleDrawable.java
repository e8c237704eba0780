/*
 * RippleDrawable with an opaque black ripple color. When bounded is true its mask is a white
 * ColorDrawable; otherwise it has no mask. The projected flag is raised only around the superclass
 * dirty-bounds call of an unbounded instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;

    public ColorValue color;

    public Integer cachedValue;

    public boolean projected;

    @Override // android.graphics.drawable.RippleDrawable
    public final Rect getDirtyBounds() {
        boolean z2 = true;
        // An unbounded ripple reports itself as projected while its dirty bounds are computed
        if (!this.bounded) {
            this.projected = z2;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // Resetting here makes every isProjected call outside getDirtyBounds report false again.
        this.projected = false;
        return dirtyBounds;
    }

    @Override // android.graphics.drawable.RippleDrawable
    public final boolean isProjected() {
        return this.projected;
    }

    public ProjectedRippleDrawable(boolean z) {
        super(ColorStateList.valueOf(-16777216), null, z ? new ColorDrawable(-1) : null);
        this.bounded = z;
    }
}
