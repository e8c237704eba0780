/*
 * Holds shared layout constants and a recursive check for whether a view tree is in the middle of
 * a layout transition.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    /** Compose's RectangleShape (the composable lambdas' backgrounds). */
    public static final androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        // The shared match-parent params get zero margins once, when the class loads.
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    /**
     * Depth-first search: returns true as soon as this view or any descendant ViewGroup has a
     * LayoutTransition that is changing layout. Plain views and empty groups give false.
     */
    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
