/*
 * Static pass-throughs to Android framework calls on MediaFormat, View, AudioAttributes.Builder
 * and WindowInsets.Builder, one call per method. The insets setters each take a
 * WindowInsets.Builder, such as the one newInsetsBuilder creates from existing insets.
 */
package unnamed;

import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.MediaFormat;
import android.view.View;
import android.view.WindowInsets;

public abstract class PlatformHelper {
    public static int getBitrateMode(MediaFormat mediaFormat) {
        // Returns -1 when the format has no bitrate-mode key, through the getInteger overload that
        // takes a default.
        return mediaFormat.getInteger("bitrate-mode", -1);
    }

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void allowCaptureByAll(AudioAttributes.Builder builder) {
        // Capture policy 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL.
        builder.setAllowedCapturePolicy(1);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
