/*
 * Window-insets listener that keeps a guideline of a BaseLiveActivity clear of the system bars:
 * kind 0 moves the primary guideline and any other kind the secondary one, each set to 8 dp plus
 * the top inset.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

import tv.quasalia.util.DimensionUtilKt;

public final class GuidelineInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final BaseLiveActivity binding;

    public GuidelineInsetsListener(BaseLiveActivity baseLiveActivity, int kind) {
        this.kind = kind;
        this.binding = baseLiveActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.kind) {
            case 0:
                {
                    BaseLiveActivity baseLiveActivity = this.binding;
                    // The top inset is added only when orientationMode is 1; otherwise it is 0,
                    // leaving a fixed 8 dp offset. With a 24 px inset, the guideline begins at
                    // getDp(8) + 24.
                    int topInset = baseLiveActivity.orientationMode == 1 ? WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(519).top : 0;
                    baseLiveActivity.binding.primaryGuideline.setGuidelineBegin(DimensionUtilKt.getDp(8) + topInset);
                    // The insets are returned unchanged, so views further down still receive them.
                    return windowInsets;
                }
            default:
                {
                    BaseLiveActivity baseLiveActivity = this.binding;
                    int topInset = baseLiveActivity.orientationMode == 1 ? WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null).getInsets(519).top : 0;
                    baseLiveActivity.binding.secondaryGuideline.setGuidelineBegin(DimensionUtilKt.getDp(8) + topInset);
                    return windowInsets;
                }
        }
    }
}
