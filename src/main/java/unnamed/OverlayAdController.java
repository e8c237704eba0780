/*
 * Draws clickable overlays and an end card over a video player and forwards player events to a
 * PlayerController. The constructor creates a root FrameLayout in the given frame, registers this
 * controller weakly for visibility updates and takes the initial VisibilityState. rebuildOverlays
 * clears earlier views, then sizes and places the primary, secondary and end-card views from the
 * parent width. onResult and updateOverlayViews swap the end card's child as fullscreen changes.
 * The PlayerEventListener methods act through playbackHolder's controller, and some of them skip
 * work once playback is stopped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OverlayAdController implements PlayerEventListener, ValueConsumer {

    static {
        OverlayAdController.class.toString();
    }

    public final Activity hostActivity;
    public final RewardedVideoManager configHolder;
    public final AdRequestGateway modelHolder;
    public final PlaybackHolder playbackHolder;
    public final ClickRouter clickRouter;
    public final FrameLayout rootLayout;
    /**
     * Every view placed by addOverlayView, so rebuildOverlays can detach all of them before adding
     * new ones.
     */
    public final HashSet attachedViews = new HashSet();
    public View primaryOverlay;
    public View secondaryOverlay;
    /**
     * Stays null until rebuildOverlays finds an end card config; updateOverlayViews does nothing
     * while it is null.
     */
    public FrameLayout endCardContainer = null;
    /**
     * Match-parent params (-1 is MATCH_PARENT), reused for whichever end-card view is placed in
     * the container.
     */
    public final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -1);
    public ImageView logoView;
    public final ItemModel viewFactory;
    public final TaggedHolder logger;
    public VisibilityState visibilityState;

    public OverlayAdController(CustomLayoutFrame customLayoutFrame, Activity activity, AdRequestGateway adRequestGateway, TaggedHolder taggedHolder, PlayerApi playerApi, OverlayConfig overlayConfig, RewardedVideoManager rewardedVideoManager, PlaybackHolder playbackHolder, ViewabilityTracker viewabilityTracker, ItemModel itemModel) {
        this.rootLayout = new FrameLayout(activity);
        this.hostActivity = activity;
        this.configHolder = rewardedVideoManager;
        this.modelHolder = adRequestGateway;
        this.playbackHolder = playbackHolder;
        this.clickRouter = new ClickRouter(activity, taggedHolder, playerApi, this, overlayConfig, null, viewabilityTracker, (OverlayListener) rewardedVideoManager.overlayListener, itemModel);
        this.logoView = new ImageView(activity);
        this.viewFactory = overlayConfig.viewFactory;
        this.logger = taggedHolder;
        ((ListenerHolder) itemModel.listenerHolder).listeners.add(new WeakReference(this));
        // The registration above is weak, so the model's list does not keep this controller alive.
        // The current state is copied so updateOverlayViews has a value before the first onResult.
        this.visibilityState = (VisibilityState) itemModel.currentState;
        // The background frame is added after the overlay root but placed beneath it, so the
        // overlays draw over it; it is not clickable or focusable, so it does not take taps.
        customLayoutFrame.addView(this.rootLayout);
        BitmapDrawable createDrawable = DrawableLoader.createDrawable(overlayConfig.background, activity.getResources(), taggedHolder);
        if (createDrawable != null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setClickable(false);
            frameLayout.setFocusable(false);
            frameLayout.setBackground(createDrawable);
            customLayoutFrame.addView(frameLayout, 0);
        }
    }

    /**
     * Kind 0 builds a centered TextView (17 is Gravity.CENTER) from the text config, and kind 1
     * asks the item model for an image view. Any other kind, or a missing config, yields null,
     * which callers treat as no overlay.
     */
    public static View createOverlayView(Context context, ItemModel itemModel, ConfigHolder6 config) {
        int kind = ObjectCleanupHelper.kindOf(config.getKind());
        if (kind != 0) {
            ImageResource imageResource = (ImageResource) config.imageConfig;
            return kind != 1 || imageResource == null ? null : itemModel.createImageView(context, imageResource);
        }
        DeviceInfo4 textResource = (DeviceInfo4) config.textConfig;
        if (textResource == null) {
            return null;
        }
        String str = textResource.value;
        TextView textView = new TextView(context);
        textView.setText(textResource.tag);
        // The text config's value sets both the text colour and the 1-pixel border, and its name
        // sets the fill colour.
        textView.setTextColor(CommonUtils.parseColorOrDefault(str));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(CommonUtils.parseColorOrDefault(textResource.name));
        gradientDrawable.setCornerRadius(5.0f);
        gradientDrawable.setStroke(1, CommonUtils.parseColorOrDefault(str));
        textView.setBackground(gradientDrawable);
        textView.setGravity(17);
        return textView;
    }

    public final void addOverlayView(View view, OverlaySpec spec, int position, int parentWidth) {
        int n;
        int n2;
        // Orientation 1 is portrait. Width is the factor times parentWidth, truncated, and height
        // is that width times the height factor; for example, 1080 with factors 0.5 and 0.25 gives
        // 540 by 135.
        if (((Context) this.modelHolder.context).getResources().getConfiguration().orientation == 1) {
            n = (int) (spec.portraitWidthFactor * (double) parentWidth);
            n2 = (int) (n * spec.portraitHeightFactor);
        } else {
            n = (int) (spec.landscapeWidthFactor * (double) parentWidth);
            n2 = (int) (n * spec.landscapeHeightFactor);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n, n2);
        // Position kind 0, or any kind outside 1 to 9, leaves the gravity unset. The others pin
        // the view to a corner, an edge centre or the middle.
        switch (ObjectCleanupHelper.kindOf(position)) {
            case 0:
                break;
            case 1:
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 2:
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 3:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 4:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 5:
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 7:
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
                break;
            case 8:
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case 9:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        // Recorded so that the next rebuildOverlays removes it.
        this.attachedViews.add(view);
        view.setLayoutParams(layoutParams);
        this.rootLayout.addView(view);
    }

    /**
     * i is the parent width used for sizing. Earlier overlays are detached first so a repeat call
     * does not stack duplicates. The primary, secondary and end-card views are then added in that
     * order, with click listeners tagged 0, 1 and 2.
     */
    public final void rebuildOverlays(int i) {
        HashSet hashSet = this.attachedViews;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            CommonUtils.removeFromParent((View) it.next());
        }
        hashSet.clear();
        RewardedVideoManager config = this.configHolder;
        OverlayEntry overlayEntry = (OverlayEntry) config.primaryEntry;
        ItemModel multiFormatAdViewFactory = this.viewFactory;
        Activity activity = this.hostActivity;
        if (overlayEntry != null) {
            View overlayView = OverlayAdController.createOverlayView(activity, multiFormatAdViewFactory, overlayEntry.content);
            if (overlayView != null) {
                overlayView.setOnClickListener(new OverlayClickListener(this, 0));
                this.addOverlayView(overlayView, overlayEntry.spec, overlayEntry.position, i);
            }
        }
        OverlayEntry overlayEntry2 = (OverlayEntry) config.secondaryEntry;
        if (overlayEntry2 != null) {
            View overlayView2 = OverlayAdController.createOverlayView(activity, multiFormatAdViewFactory, overlayEntry2.content);
            if (overlayView2 != null) {
                overlayView2.setOnClickListener(new OverlayClickListener(this, 1));
                this.addOverlayView(overlayView2, overlayEntry2.spec, overlayEntry2.position, i);
            }
        }
        PaintController endCardConfig = (PaintController) config.endCard;
        // Both end-card variants are built up front, and the container is created before
        // updateOverlayViews runs, because that method returns early while the container is null.
        // The container, not its child, gets the click listener and the size.
        if (endCardConfig != null) {
            this.primaryOverlay = OverlayAdController.createOverlayView(activity, multiFormatAdViewFactory, (ConfigHolder6) endCardConfig.primaryContent);
            this.secondaryOverlay = OverlayAdController.createOverlayView(activity, multiFormatAdViewFactory, (ConfigHolder6) endCardConfig.secondaryContent);
            this.endCardContainer = new FrameLayout(activity);
            updateOverlayViews();
            this.endCardContainer.setOnClickListener(new OverlayClickListener(this, 2));
            addOverlayView(this.endCardContainer, (OverlaySpec) endCardConfig.spec, endCardConfig.position, i);
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void onBuffering() {
        ((PlayerController) this.playbackHolder.controller).player.bufferingStarted();
    }

    @Override // unnamed.PlayerEventListener
    public final void onEnterFullscreen() {
        // This Boolean decides whether a DelayedTask6 is posted after the layout refresh; it is
        // unboxed here, so it must not be null.
        boolean z = (Boolean) this.configHolder.activity;
        PlaybackHolder playerController = this.playbackHolder;
        ((TaggedHolder) playerController.logger).reportLog("PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen).", 4);
        // Nothing more happens once the stopped flag is set or no ad holder exists, but the
        // unsupported-feature log above is written on every call.
        if (!((AtomicBoolean) playerController.stoppedFlag).get()) {
            PlayerController adVideoPlayerController = (PlayerController) playerController.controller;
            if (adVideoPlayerController.adHolder != null) {
                adVideoPlayerController.refreshLayout();
                if (z) {
                    adVideoPlayerController.handler.post(new DelayedTask6(adVideoPlayerController));
                }
            }
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void onExitFullscreen() {
        boolean z = (Boolean) this.configHolder.activity;
        PlaybackHolder playerController = this.playbackHolder;
        if (!((AtomicBoolean) playerController.stoppedFlag).get()) {
            PlayerController adVideoPlayerController = (PlayerController) playerController.controller;
            if (adVideoPlayerController.adHolder != null) {
                adVideoPlayerController.refreshLayout();
                if (z) {
                    adVideoPlayerController.handler.post(new DelayedTask6(adVideoPlayerController));
                }
            }
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlaybackPaused() {
        PlaybackHolder playerController = this.playbackHolder;
        if (!((AtomicBoolean) playerController.stoppedFlag).get()) {
            PlayerController adVideoPlayerController = (PlayerController) playerController.controller;
            if (adVideoPlayerController.adHolder != null) {
                adVideoPlayerController.adHolder.release();
                // The position is read before pausing and then posted to the dispatcher's main
                // handler along with lastPosition.
                int currentPositionMs = adVideoPlayerController.player.getCurrentPositionMs();
                adVideoPlayerController.player.pause();
                RemoteEventDispatcher adVideoDispatcher = adVideoPlayerController.dispatcher;
                double d = adVideoPlayerController.lastPosition;
                adVideoDispatcher.mainHandler.post(new PositionUpdateRunnable(adVideoDispatcher, currentPositionMs, d, 9));
            }
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void onPositionChanged(PlaybackPosition position) {
        PlayerController adVideoPlayerController = (PlayerController) this.playbackHolder.controller;
        adVideoPlayerController.reportPosition(adVideoPlayerController.player.getCurrentPositionMs(), position);
    }

    @Override // unnamed.PlayerEventListener
    public final void onRestart() {
        ((PlayerController) this.playbackHolder.controller).restart();
    }

    @Override // unnamed.PlayerEventListener
    public final void onSourceChanged(String str) {
        ((PlayerController) this.playbackHolder.controller).changeSource(str);
    }

    public final void updateOverlayViews() {
        // Keeps at most one end-card variant in the container: the primary while fullscreen, the
        // secondary otherwise.
        if (this.endCardContainer != null && (PaintController) this.configHolder.endCard != null) {
            boolean fullscreen = this.visibilityState.fullscreen;
            FrameLayout.LayoutParams layoutParams = this.containerParams;
            View view = null;
            if (fullscreen) {
                CommonUtils.removeFromParent(this.secondaryOverlay);
                View view2 = this.primaryOverlay;
                // A view that already has a parent is not added again, since addView rejects a
                // child that has a parent. A null variant leaves the container empty.
                if (view2 != null && view2.getParent() == null) {
                    view = this.primaryOverlay;
                }
                if (view != null) {
                    this.endCardContainer.addView(view, layoutParams);
                    return;
                }
                return;
            }
            CommonUtils.removeFromParent(this.primaryOverlay);
            View view3 = this.secondaryOverlay;
            if (view3 != null && view3.getParent() == null) {
                view = this.secondaryOverlay;
            }
            if (view != null) {
                this.endCardContainer.addView(view, layoutParams);
            }
        }
    }

    @Override // unnamed.ValueConsumer
    public final void onResult(VisibilityState visibilityState) {
        this.visibilityState = visibilityState;
        updateOverlayViews();
    }

    @Override // unnamed.PlayerEventListener
    public final void onResume() {
        ((PlayerController) this.playbackHolder.controller).resume();
    }

    @Override // unnamed.PlayerEventListener
    public final void onStop() {
        ((PlayerController) this.playbackHolder.controller).stop();
    }
}
