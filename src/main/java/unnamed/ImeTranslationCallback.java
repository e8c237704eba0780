/*
 * Holds a view at its old screen position after it moves, then lets an animation carry that offset
 * back. g must run before i, since i reads the top that g stored.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ImeTranslationCallback extends xyd {
    public final View view;
    public int startTop;
    public int translation;
    /**
     * Reused location buffer; index 1 is the on-screen top.
     */
    public final int[] location = new int[2];

    public ImeTranslationCallback(View view) {
        super(0, 2);
        this.view = view;
    }

    @Override
    public final void f(zmd animation) {
        // Any remaining offset is cleared.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void g() {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        this.startTop = location[1];
    }

    @Override
    public final pnd h(pnd insets, List list) {
        // Follows only the first running animation whose type mask has bit 8 set
        for (zmd animation : (List<zmd>) list) {
            if ((animation.a.d() & 8) != 0) {
                // Translation is recomputed from the saved offset each time, never accumulated.
                this.view.setTranslationY(ys.c(animation.a.c(), this.translation, 0));
                break;
            }
        }
        return insets;
    }

    @Override
    public final sv9 i(zmd animation, sv9 bounds) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int i = location[1];
        // E.g. startTop 1500 and new top 900 give 600, drawing the view back at 1500.
        view.setTranslationY(this.startTop - i);
        this.translation = this.startTop - i;
        return bounds;
    }
}
