/*
 * Works out the largest preview size worth using from the device's biggest display. The result is
 * cached after the first computation and shared through a lazy process-wide singleton. getDisplay
 * picks the display. computePreviewSize turns its real pixel size into a landscape size, from a
 * small-display fallback up to a 1920x1080 area cap. Two camera quirks can change the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Locale;

public final class PreviewSizeResolver {
    public static final Size QVGA_SIZE = new Size(320, 240);
    public static final Size VGA_SIZE = new Size(640, 480);
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);

    public final DisplayManager displayManager;
    public volatile Size cachedPreviewSize = null;

    public final UserObserver quirkRegistry = new UserObserver(21);
    public final SectionController quirkCache = new SectionController((byte) 0, 10);

    public static volatile PreviewSizeResolver instance;
    public static final Object INSTANCE_LOCK = new Object();

    public PreviewSizeResolver(Context context) {
        this.displayManager = (DisplayManager)context.getSystemService("display");
    }

    /**
     * Double-checked locking on the volatile field builds a single instance; the context from the
     * first call is used and later contexts are ignored.
     */
    public static PreviewSizeResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new PreviewSizeResolver(context);
                }
            }
        }
        return instance;
    }

    /**
     * Picks the display with the most real pixels, skipping displays that are off when asked. Ties
     * keep the earlier display, and an empty or all-off array gives null.
     */
    public static Display findLargestDisplay(Display[] displays, boolean checkDisplayState) {
        Display largest = null;
        int maxPixels = -1;

        for (Display display : displays) {
            if (!checkDisplayState || display.getState() != Display.STATE_OFF) {
                Point point = new Point();
                display.getRealSize(point);
                int pixels = point.x * point.y;

                if (pixels > maxPixels) {
                    largest = display;
                    maxPixels = pixels;
                }
            }
        }

        return largest;
    }

    public final Display getDisplay(boolean checkDisplayState) {
        Display[] displays = this.displayManager.getDisplays();

        // A single display is returned even if it is off.
        if (displays.length == 1) {
            return displays[0];
        }

        Display selectedDisplay = findLargestDisplay(displays, checkDisplayState);

        // When every display is off, the search is repeated without the state check.
        if (selectedDisplay == null && checkDisplayState) {
            selectedDisplay = findLargestDisplay(displays, false);
        }

        if (selectedDisplay != null) {
            return selectedDisplay;
        }

        Logger4.reportError("No display can be found from the input display manager!");
        return null;
    }

    public final Size getPreviewSize() {
        // The first computed size is reused for the life of the object, even if displays change
        // later.
        if (this.cachedPreviewSize != null) {
            return this.cachedPreviewSize;
        }

        this.cachedPreviewSize = computePreviewSize();
        return this.cachedPreviewSize;
    }

    public final Size computePreviewSize() {
        Point point = new Point();
        getDisplay(false).getRealSize(point);
        Size maxPreviewSize = new Size(point.x, point.y);
        Size referenceSize = SizeCompat.REFERENCE_SIZE;

        // Displays below the QVGA area take the model-specific size from SmallDisplaySizeQuirk
        // when that quirk is present. VGA is used when no size is found.
        if (maxPreviewSize.getHeight() * maxPreviewSize.getWidth() < SizeCompat.getArea(QVGA_SIZE)) {
            maxPreviewSize = (SmallDisplaySizeQuirk) this.quirkRegistry.quirk != null
                    ? (Size) SmallDisplaySizeQuirk.a.get(Build.MODEL.toUpperCase(Locale.US)) : null;
            if (maxPreviewSize == null) {
                maxPreviewSize = VGA_SIZE;
            }
        }

        // Forces landscape, so 1080x2400 becomes 2400x1080.
        if (maxPreviewSize.getHeight() > maxPreviewSize.getWidth()) {
            maxPreviewSize = new Size(maxPreviewSize.getHeight(), maxPreviewSize.getWidth());
        }

        // Areas above 1920x1080 are capped to it. For example, 2400x1080 has 2,592,000 pixels
        // against 2,073,600, so it becomes 1920x1080.
        if (maxPreviewSize.getHeight() * maxPreviewSize.getWidth() > MAX_PREVIEW_SIZE.getHeight() * MAX_PREVIEW_SIZE.getWidth()) {
            maxPreviewSize = MAX_PREVIEW_SIZE;
        }

        // When ExtraCroppingQuirk is present, the size from ExtraCroppingQuirk.b(1) replaces the
        // result only if it is non-null and larger in area.
        if ((ExtraCroppingQuirk) this.quirkCache.quirk != null) {
            Size quirkSize = ExtraCroppingQuirk.b(1);
            if (quirkSize != null && quirkSize.getHeight() * quirkSize.getWidth() > maxPreviewSize.getHeight() * maxPreviewSize.getWidth()) {
                return quirkSize;
            }
        }

        return maxPreviewSize;
    }
}
