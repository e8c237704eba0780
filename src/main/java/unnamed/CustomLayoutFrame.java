/*
 * Frame that hosts an overlay ad and keeps its master view sized to the frame's orientation. The
 * constructor hands every collaborator to an OverlayAdController. attachMedia adds an optional
 * full-size background image and then the master view at zero size. onLayout later picks the wide
 * or tall layout config, resets the overlays when that config changes, sizes the master view to
 * the config's ratio and asks the controller to rebuild the overlays.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public final class CustomLayoutFrame extends FrameLayout {
    static {
        CustomLayoutFrame.class.toString();
    }

    public final OverlayAdController helper;

    public CustomLayoutFrame(Activity activity, AdRequestGateway requestGateway, TaggedHolder taggedAdDelegate, NativeAdApi nativeAdApiDelegate, ImpressionCallback impressionCallback, RewardedVideoManager configManager, LogDelegate logDelegate, ViewabilityTracker viewabilityTracker, ItemModel assets) {
        super(activity);
        this.helper = new OverlayAdController(this, activity, requestGateway, taggedAdDelegate, nativeAdApiDelegate, impressionCallback, configManager, logDelegate, viewabilityTracker, assets);
    }

    public final void attachMedia() {
        OverlayAdController helper = this.helper;
        // The layout state is reset before any view is added, so attaching starts from an empty
        // state.
        helper.clickRouter.layoutState.reset();
        FrameLayout frameLayout = helper.rootLayout;
        int rootWidth = frameLayout.getWidth();
        int rootHeight = frameLayout.getHeight();
        RewardedVideoManager config = helper.configHolder;

        ImageResource imageAsset = null;
        // A frame wider than it is tall uses the paint image; square or tall frames use state, so
        // a 500x500 frame picks state.
        if (rootWidth > rootHeight) {
            imageAsset = (ImageResource) config.paint;
        } else {
            imageAsset = (ImageResource) config.state;
        }
        if (imageAsset != null) {
            helper.logoView = helper.viewFactory.createImageView(helper.hostActivity, imageAsset);
            // The image is added before the master view, so the master view draws on top of it.
            frameLayout.addView(helper.logoView, new FrameLayout.LayoutParams(-1, -1, 17));
            helper.logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        MasterAdView masterView = helper.clickRouter;
        // Zero size here; onLayout assigns the real size once the frame has dimensions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, 17);
        frameLayout.addView(masterView, params);
        return;
    }

    @Override
    public final void onLayout(boolean changed, int xPos, int yPos, int rightPos,int bottomPos) {
        super.onLayout(changed, xPos, yPos, rightPos, bottomPos);
        // Only a changed frame is re-fitted; unchanged layout passes leave the master view as it
        // is.
        if (changed) {
            int mastViewWidth = rightPos - xPos;
            int mastViewHeight = bottomPos - yPos;
            OverlayAdController controller = this.helper;
            try {
                MasterAdView masterView = controller.clickRouter;
                CustomLayoutConfig masterCustomLayout = masterView.getCustomLayoutConfig();
                RewardedVideoManager configManager = controller.configHolder;
                CustomLayoutConfig newConfig;
                if (mastViewWidth > mastViewHeight) {
                    newConfig = (CustomLayoutConfig)configManager.wideLayout;
                } else {
                    newConfig = (CustomLayoutConfig)configManager.tallLayout;
                }
                // A different config removes every overlay view from its parent and empties the
                // map, so views built for the previous orientation are not reused.
                if (masterCustomLayout != newConfig) {
                    CustomLayoutState layoutState = masterView.layoutState;
                    layoutState.hostView.isInLayout();
                    layoutState.config = newConfig;
                    HashMap overlayViews = layoutState.overlayViews;
                    for (Object entry : overlayViews.entrySet()) {
                        CommonUtils.removeFromParent((View)((Map.Entry)entry).getValue());
                    }
                    overlayViews.clear();
                }
                CustomLayoutConfig currentConfig = masterView.getCustomLayoutConfig();
                FrameLayout.LayoutParams params;
                // Without a config the master view gets zero size.
                if (currentConfig == null) {
                    params = new FrameLayout.LayoutParams(0, 0);
                } else {
                    int ratioWidth = currentConfig.widthRatio;
                    int ratioHeight = currentConfig.heightRatio;
                    // Cross-multiplied to avoid fractions. For a 1000x500 frame and ratio 16:9,
                    // 9000 is not below 8000, so the view is 8000 / 9 = 888 by 500. A 1000x800
                    // frame gives 9000 below 12800, so the view is 1000 by 9000 / 16 = 562.
                    int scaledHeight = mastViewWidth * ratioHeight;
                    int scaledWidth = mastViewHeight * ratioWidth;
                    // Fit the ratio inside the frame, centred
                    if (scaledHeight < scaledWidth) {
                        params = new FrameLayout.LayoutParams(mastViewWidth, scaledHeight / ratioWidth, 17);
                    } else {
                        params = new FrameLayout.LayoutParams(scaledWidth / ratioHeight, mastViewHeight, 17);
                    }
                }
                masterView.setLayoutParams(params);
                controller.rebuildOverlays(mastViewWidth);
            } catch (Throwable error) {
                controller.logger.report(error);
            }
        }

    }

}
