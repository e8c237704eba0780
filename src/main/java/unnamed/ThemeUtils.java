/*
 * Resolves theme colors for views. Plain colors and color state lists are read one attribute at a
 * time through a shared one-slot array. getDisabledThemeColor combines both to produce a color for
 * the disabled state. checkAppCompatTheme only logs an error when the theme lacks an expected
 * attribute and never throws. Each TypedArray is recycled in a finally block, so it is released
 * both on return and on exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * One TypedValue per thread, created lazily by getDisabledThemeColor and reused on later calls
     * from that thread.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();
    public static final int[] disabledStateSet = {-16842910};
    public static final int[] focusedStateSet = {16842908};
    public static final int[] pressedStateSet = {16842919};
    public static final int[] checkedStateSet = {16842912};
    public static final int[] emptyStateSet = new int[0];
    /**
     * Overwritten with the requested attribute on each lookup, so its contents mean something only
     * during a single call.
     */
    public static final int[] singleAttrArray = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(mba.j);
        try {
            if (!obtainStyledAttributes.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList resolveColorStateListAttr = resolveColorStateListAttr(context, i);
        if (resolveColorStateListAttr != null && resolveColorStateListAttr.isStateful()) {
            // A stateful list gives the disabled-state color directly and falls back to its
            // default color when no state matches.
            return resolveColorStateListAttr.getColorForState(disabledStateSet, resolveColorStateListAttr.getDefaultColor());
        }
        ThreadLocal threadLocal = typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(16842803, typedValue, true);
        // Otherwise the plain color's alpha is scaled by a float theme attribute. For example,
        // alpha 255 with a float of 0.5 gives round(127.5) = 128, which is passed with the color
        // to uu1.i.
        float f = typedValue.getFloat();
        int resolveColorAttr = resolveColorAttr(context, i);
        return uu1.i(resolveColorAttr, Math.round(Color.alpha(resolveColorAttr) * f));
    }

    public static int resolveColorAttr(Context context, int i) {
        int[] attrs = singleAttrArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            // Returns 0 when the attribute does not resolve to a color.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList resolveColorStateListAttr(Context context, int i) {
        int[] attrs = singleAttrArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource id is tried first through cv.Y. When there is no id, or cv.Y yields
                // null, getColorStateList reads the value directly and returns null if the
                // attribute is undefined.
                if (resourceId != 0) {
                    ColorStateList colorStateList = cv.Y(context, resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
