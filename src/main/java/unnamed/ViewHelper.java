/*
 * Static helpers that move a view's bounds and edit its flags. They prefer ChangeBoundsProperties'
 * Property objects and fall back to reflective members held by ViewReflection. Failures of the
 * reflective calls are logged and otherwise ignored.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ViewHelper {
    public static final ChangeBoundsProperties compat = new ChangeBoundsProperties();

    public static boolean isLayoutRtl(ViewGroup view) {
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            Property topLeft = ChangeBoundsProperties.topLeft;
            if (topLeft != null) {
                Property bottomRight = ChangeBoundsProperties.bottomRight;
                if (bottomRight != null) {
                    // Both properties share one PointF, which is set to the top-left corner and
                    // then to the bottom-right corner just before each set call.
                    PointF point = ChangeBoundsProperties.tempPoint;
                    point.set(left, top);
                    topLeft.set(view, point);
                    point.set(right, bottom);
                    bottomRight.set(view, point);
                    return;
                }
            }
            Method setFrame = ViewReflection.setLeftTopRightBottom;
            Integer leftValue = left;
            Integer topValue = top;
            Integer rightValue = right;
            Integer bottomValue = bottom;
            // The shared argument array is filled for the reflective call and emptied afterwards,
            // so it keeps no Integer references. If the method is missing, nothing is invoked.
            Object[] args = ReflectUtils.args;
            args[0] = leftValue;
            args[1] = topValue;
            args[2] = rightValue;
            args[3] = bottomValue;
            if (setFrame != null) {
                try {
                    setFrame.invoke(view, args);
                } catch (Exception e) {
                    Log.e("oba", "Exception in invoke", e);
                }
            }
            args[0] = null;
            args[1] = null;
            args[2] = null;
            args[3] = null;
        }
    }

    /**
     * Example: current flags 13 and flags 4 give 13 & ~12 = 1, then 1 | 4 = 5. If the field cannot
     * be read, the previous value counts as 0 and the result is just flags.
     */
    public static void setVisibilityFlags(int flags, View view) {
        Object previousFlags = 0;
        Field viewFlags = ViewReflection.viewFlags;
        if (viewFlags != null) {
            try {
                previousFlags = viewFlags.get(view);
            } catch (Exception e) {
                Log.e("oba", "Exception in getFieldValue", e);
            }
        }
        // clears bits 0xc of the current flags and adds the given flags
        Integer newFlags = flags | ((Integer) previousFlags).intValue() & ~0xc;
        // When the field is missing, the method stops here and nothing is written.
        if (viewFlags == null) {
            return;
        }
        try {
            viewFlags.set(view, newFlags);
        } catch (Exception e) {
            Log.e("oba", "Exception in setFieldValue", e);
        }
    }
}
