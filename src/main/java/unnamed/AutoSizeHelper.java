package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper for auto-sizing the text of a TextView.
 */
public final class AutoSizeHelper {
    public final Context context;
    public final TextView textView;

    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    // Fields for auto-size configuration
    public int autoSizeTextType = 0;
    public float autoSizeMinTextSize = -1;
    public float autoSizeMaxTextSize = -1;
    public float autoSizeStepGranularity = -1;
    public int[] autoSizeTextSizes = new int[0];

    // Whether preset sizes were given
    public boolean hasPresetSizes = false;

    public AutoSizeHelper(TextView view) {
        this.textView = view;
        this.context = view.getContext();

        // Handle Android 10 (Q) and above differently for auto-size
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new AutoSizeImplQ();
        } else {
            new AutoSizeImpl();
        }
    }

    /**
     * Removes duplicates and non-positive values from the sizes array
     */
    public static int[] sanitizeSizes(int[] sizes) {
        // Sorts the caller's array in place, so the input is reordered even when a new array is
        // returned.
        int length = sizes.length;
        if (length == 0) {
            // Empty input comes back unchanged and unsorted.
            return sizes;
        }

        // Sort the sizes
        Arrays.sort(sizes);

        // Remove duplicates and non-positive values
        List<Integer> sanitizedSizes = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            int size = sizes[i];

            // Input is sorted, so the list stays ascending and binarySearch on it is valid;
            // duplicates arrive adjacent.
            if (size > 0 && Collections.binarySearch(sanitizedSizes, size) < 0) {
                sanitizedSizes.add(size);
            }
        }

        // Check if sanitization modified the array
        if (length == sanitizedSizes.size()) {
            // Nothing dropped: the same, now sorted, array is returned, not a copy. Example: [3,
            // 0, 3, 1] becomes [1, 3].
            return sizes;
        }

        // Convert list to array
        int[] result = new int[sanitizedSizes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = sanitizedSizes.get(i);
        }

        return result;
    }

    public final boolean supportsAutoSize() {
        // Only AppCompatEditText instances are excluded; every other TextView supports auto-size.
        return !(textView instanceof AppCompatEditText);
    }
}
