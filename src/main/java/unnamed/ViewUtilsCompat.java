/*
 * Routes view bound and flag changes to an implementation chosen once, at class initialisation, by
 * SDK level: ViewUtilsApi29 from API 29 and ViewUtilsImpl below it. Also defines a
 * translationAlpha ViewProperty for Float values.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtilsCompat {
    /**
     * IMPL is public and not final, so code outside this class can replace it after
     * initialisation.
     */
    public static ViewUtilsImpl IMPL;
    public static final ViewProperty TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        TRANSLATION_ALPHA = new ViewProperty("translationAlpha", 6, Float.class);
        new ViewProperty("clipBounds", 7, Rect.class);
    }

    public static void setBounds(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottomCompat(view, left, top, right, bottom);
    }

    /**
     * The value comes before the view here, in the same order setViewFlagsCompat takes them.
     */
    public static void setTransitionOrder(int value, View view) {
        IMPL.setViewFlagsCompat(value, view);
    }
}
