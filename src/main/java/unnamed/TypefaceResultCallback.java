/*
 * A typeface callback that forwards a typeface to its TypefaceTarget unless cancelled is set.
 * setLayoutMode applies the typeface stored at construction whatever its argument, while
 * applyTypeface applies the typeface it receives.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResultCallback extends LiveRoomUtils {
    public final Typeface typeface;
    public final TypefaceTarget applier;
    public boolean cancelled;

    public TypefaceResultCallback(TypefaceTarget applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override
    public final void setLayoutMode(int value) {
        if(!this.cancelled) {
            this.applier.apply(this.typeface);
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean cached) {
        if(!this.cancelled) {
            this.applier.apply(typeface);
        }
    }
}
