/*
 * One layout-change listener class that serves four owners, picked by mode. Mode 0 limits a live
 * broadcast surface's buffer size. Mode 1 moves mirroring overlay controls below the panel. Mode 2
 * re-places a popup that is showing when its anchor is resized. Any other mode decides whether an
 * anchored layout should stack. The owner is held as an Object and cast according to the mode, so
 * the mode and the owner's type must match, or a ClassCastException follows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import tv.quasalia.util.Display;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int a;
    public final Object b;

    public LayoutChangeListener(Object newAnchorController, int mode) {
        this.a = mode;
        this.b = newAnchorController;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i6 = this.a;
        Object ref = this.b;
        switch (i6) {
            case 0: {
                LiveBroadcastScreen liveBroadcastScreen = (LiveBroadcastScreen) ref;
                int minSide = Math.min(liveBroadcastScreen.getBinding().container.getWidth(), liveBroadcastScreen.getBinding().container.getHeight());
                // Only a container whose shorter side is over 720 pixels is scaled. Otherwise the
                // holder's fixed size is left untouched.
                if (minSide > 720) {
                    // Example: a 1080 x 1920 container gives a scale of 720/1080, so a 1080 x 1920
                    // surface gets a 720 x 1280 buffer.
                    float scale = 720.0f / minSide;
                    liveBroadcastScreen.getBinding().surfaceView.getHolder().setFixedSize(
                            (int) (liveBroadcastScreen.getBinding().surfaceView.getWidth() * scale),
                            (int) (liveBroadcastScreen.getBinding().surfaceView.getHeight() * scale));
                }
                return;
            }
            case 1: {
                MirroringOverlayController mirroringOverlayController = (MirroringOverlayController) ref;
                // The controls are moved only while they are attached to a window. The layout
                // params cast assumes they were added through the WindowManager.
                if (mirroringOverlayController.getControls().getParent() != null) {
                    ViewGroup.LayoutParams layoutParams = mirroringOverlayController.getControls().getLayoutParams();
                    WindowManager.LayoutParams controlsLayoutParams = (WindowManager.LayoutParams) layoutParams;
                    // Starts 5 dp down. If the panel is attached, its bottom edge is added.
                    // Example: 5 dp as 15 px, with the panel at y 100 and 200 tall, gives y 315.
                    int topY = Display.dpToPx(mirroringOverlayController.service, 5);
                    if (mirroringOverlayController.getPanel().getParent() != null) {
                        topY += ((int) mirroringOverlayController.getPanel().getY()) + mirroringOverlayController.getPanel().getHeight();
                    }
                    controlsLayoutParams.y = topY;
                    mirroringOverlayController.getWindowManager().updateViewLayout(mirroringOverlayController.getControls(), controlsLayoutParams);
                }
                return;
            }
            case 2: {
                AnchoredPopup anchoredPopup = (AnchoredPopup) ref;
                int marginPx = anchoredPopup.margin;
                PopupWindow window = anchoredPopup.popupWindow;
                // Pure moves are ignored. The popup is re-placed only when the anchor's width or
                // height changed and the popup is showing.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && window.isShowing()) {
                    anchoredPopup.updateContent();
                    // The x offset is the width anchoredPopup reports, minus the popup width and
                    // the margin. The y offset lifts the popup by its own height plus the margin.
                    // Under PopupWindow.update, -1 for both sizes keeps the current size.
                    window.update(v, anchoredPopup.getWidth() - window.getWidth() - marginPx, -window.getHeight() - marginPx, -1, -1);
                }
                return;
            }
            default: {
                AnchorLayoutHelper anchorLayoutHelper = (AnchorLayoutHelper) ref;
                View rootLayout = anchorLayoutHelper.rootLayout;
                // Inner size of the root, which is its size minus its padding on each side.
                int widthLimit = rootLayout.getWidth() - rootLayout.getPaddingLeft() - rootLayout.getPaddingRight();
                int heightLimit = rootLayout.getHeight() - rootLayout.getPaddingBottom() - rootLayout.getPaddingTop();
                View rightWrapperLayout = anchorLayoutHelper.rightWrapperLayout;
                int minWidth = AnchorLayoutHelper.widthWithMargins(rightWrapperLayout);
                int unchanged = 0;
                int horizontalPadding;
                if (rightWrapperLayout != null) {
                    int paddingLeft = rightWrapperLayout.getPaddingLeft();
                    horizontalPadding = rightWrapperLayout.getPaddingRight() + paddingLeft;
                } else {
                    horizontalPadding = 0;
                }
                // The right wrapper's needed width is its widthWithMargins value minus its own
                // horizontal padding. A missing wrapper counts as zero padding.
                int minWidth2 = minWidth - horizontalPadding;
                int rightHeight;
                if (rightWrapperLayout == null) {
                    rightHeight = 0;
                } else {
                    rightHeight = rightWrapperLayout.getHeight();
                    ViewGroup.LayoutParams layoutParams = rightWrapperLayout.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        rightHeight += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    }
                }
                int verticalPadding;
                if (rightWrapperLayout != null) {
                    int paddingTop = rightWrapperLayout.getPaddingTop();
                    verticalPadding = rightWrapperLayout.getPaddingBottom() + paddingTop;
                } else {
                    verticalPadding = 0;
                }
                // The right wrapper's needed height is its height plus vertical margins, minus its
                // vertical padding. It is 0 when the wrapper is missing.
                int minHeight = rightHeight - verticalPadding;
                int startWidth = AnchorLayoutHelper.widthWithMargins(anchorLayoutHelper.startView);
                // The width needed is the larger of the right wrapper's width and the start and
                // end views side by side.
                int requiredWidth = Math.max(minWidth2, AnchorLayoutHelper.widthWithMargins(anchorLayoutHelper.endView) + startWidth);
                View leftWrapperLayout = anchorLayoutHelper.leftWrapperLayout;
                int leftHeight;
                if (leftWrapperLayout == null) {
                    leftHeight = 0;
                } else {
                    leftHeight = leftWrapperLayout.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = leftWrapperLayout.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        leftHeight += marginLayoutParams3.topMargin + marginLayoutParams3.bottomMargin;
                    }
                }
                boolean stacked;
                // The layout stays side by side only if both limits are strictly larger. The
                // height needs twice the left wrapper's height plus the right one. Example: a 600
                // x 400 inner area with width 500, left 100 and right 150 fits, since 400 > 350.
                // With left at 130 the need is 410, so it stacks.
                if (widthLimit > requiredWidth && heightLimit > leftHeight * 2 + minHeight) {
                    stacked = false;
                } else {
                    stacked = true;
                }
                // A SlideAnimRunnable(1) is posted only when the stacked state flips, so layouts
                // with the same outcome do not post it again.
                if (anchorLayoutHelper.stacked != stacked) {
                    anchorLayoutHelper.stacked = stacked;
                    v.post(new SlideAnimRunnable(anchorLayoutHelper, 1));
                }
                int widthChanged = right - left != oldRight - oldLeft ? 1 : unchanged;
                // When the layout is side by side and the width changed, a SlideAnimRunnable(2) is
                // posted to run after this layout pass.
                if (!anchorLayoutHelper.stacked && widthChanged != 0) {
                    v.post(new SlideAnimRunnable(anchorLayoutHelper, 2));
                }
                return;
            }
        }
    }
}
