/*
 * Calls View methods that may not exist at runtime, using static flags shared by all instances.
 * After the first NoSuchMethodError, a flag stays false and later calls skip that method.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends TextBindingAdapter {
    public static boolean transformMatrixToGlobalAvailable = true;
    public static boolean transformMatrixToLocalAvailable = true;
    public static boolean setLeftTopRightBottomAvailable = true;
    public static boolean setViewFlagsAvailable = true;

    /**
     * Leaves the matrix as it is once the platform method has been found missing.
     */
    public void transformMatrixToGlobalCompat(View view, Matrix matrix) {
        if (transformMatrixToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                transformMatrixToGlobalAvailable = false;
            }
        }
    }

    public void transformMatrixToLocalCompat(ViewGroup viewGroup, Matrix matrix) {
        if (transformMatrixToLocalAvailable) {
            try {
                viewGroup.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                transformMatrixToLocalAvailable = false;
            }
        }
    }

    public void setLeftTopRightBottomCompat(View view, int i, int i2, int i3, int i4) {
        if (setLeftTopRightBottomAvailable) {
            try {
                view.setLeftTopRightBottom(i, i2, i3, i4);
            } catch (NoSuchMethodError e) {
                setLeftTopRightBottomAvailable = false;
            }
        }
    }

    /**
     * Through setViewTransitionVisibility on other API levels. When that method is missing, later
     * calls do nothing.
     */
    public void setTransitionVisibilityCompat(int i, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            // API 28 has no public setter, so the visibility bits of mViewFlags are written directly
            if (!viewFlagsFieldFetched) {
                // The field lookup runs once: the fetched flag is set even when the lookup fails.
                // viewFlagsField then stays null, so later API 28 calls return without change.
                try {
                    Field declaredField = View.class.getDeclaredField("mViewFlags");
                    viewFlagsField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                viewFlagsFieldFetched = true;
            }
            Field field = viewFlagsField;
            if (field != null) {
                try {
                    // -13 clears the bits of value 12 before i is ORed in. Old flags 12 with i = 4
                    // become 4.
                    field.setInt(view, (field.getInt(view) & (-13)) | i);
                    return;
                } catch (IllegalAccessException e) {
                    return;
                }
            }
            return;
        }
        if (setViewFlagsAvailable) {
            try {
                PlatformHelper.setViewTransitionVisibility(i, view);
            } catch (NoSuchMethodError e) {
                setViewFlagsAvailable = false;
            }
        }
    }
}
