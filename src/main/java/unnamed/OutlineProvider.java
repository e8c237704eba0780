/*
 * Gives outlines for two kinds of view, chosen by kind, and always reads the view passed to the
 * constructor. For kind 0, a Chip, it copies the chip drawable's outline, or sets the outline
 * alpha to 0 when there is no drawable. For any other kind, a CircleImageView, it uses the
 * background outline when circular transformation is disabled. Otherwise it uses a rounded rect
 * with a radius of half its width.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View view;

    public OutlineProvider(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        View target = this.view;

        switch (kind) {
            case 0:
                Chip chip = (Chip) target;

                ChipShapeDrawable delegate = chip.chipDrawable;

                if (delegate != null) {
                    delegate.getOutline(outline);
                    return;
                }

                outline.setAlpha(0.0F);
                return;
            default:
                CircleImageView circleImageView = (CircleImageView) target;
                if (circleImageView.mDisableCircularTransformation) {
                    // Only this path reads the view argument passed to getOutline.
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                } else {
                    Rect rect = new Rect();
                    circleImageView.mBorderRect.roundOut(rect);
                    // The border rect is rounded out to whole pixels, and a radius of half the
                    // width gives a circle when the rect is square, for example 100x100 with
                    // radius 50.
                    outline.setRoundRect(rect, rect.width() / 2.0F);
                }
                return;
        }
    }

}
