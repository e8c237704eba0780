/*
 * A Runnable for many small deferred actions. The mode picks the action, and target holds the
 * object it works on. run() casts target to the type that mode expects, so a target of the wrong
 * type fails with ClassCastException. The two-argument constructor takes any mode, while the
 * message constructor fixes mode 15. Many modes make one call on the target. Mode 19 runs the
 * longer font-metadata load, and any unlisted mode, negative or above 28, falls to the default
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tv.quasalia.android.FanclubLimitedImagePostActivity;
import tv.quasalia.widget.FixedViewPager;
import tv.quasalia.widget.TabViewEx;
import tv.quasalia.widget.gift.GiftComboButton;
import tv.quasalia.widget.gift.GiftLayerView;

public final class DeferredTask2 implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredTask2(MessageSender sender, ExternalMessage message) {
        this.mode = 15;
        this.target = message;
    }

    public DeferredTask2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Builds a typeface and metadata from the loader's font info and reports the result to the
     * loader's callback. It returns at once when no callback is set. Any failure, including a
     * non-zero result code, goes to onFailed, and cleanUp runs after either outcome.
     */
    private final void loadEmojiMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult font = loader.retrieveFontInfo();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                // waits until a concurrent holder of the lock is done
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0, including 2 after the wait above, becomes an exception that
            // the outer catch reports through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            RoomSession metadata;
            try {
                int sdkInt = TraceSupport.sdkInt;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontFetchHelper fontHelper = loader.fontHelper;
                Context context = loader.context;
                fontHelper.getClass();
                FontResult[] fonts = new FontResult[]{font};
                TypefaceFactory factory = TypefaceCompatHolder.impl;
                Trace.beginSection(TraceUtil.truncateSectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = FontFileUtil.mmap(loader.context, font.uri);
                // A null buffer or typeface aborts here, and the outer catch reports it through
                // onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new RoomSession(typeface, MetadataListReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } catch (Throwable t) {
                Trace.endSection();
                throw t;
            }
            Trace.endSection();
            // The callback is read again under the lock and skipped if it is null, in which case
            // the built metadata is dropped.
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable t) {
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(t);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PendingWork.execute((PendingWork) this.target);
                return;
            case 1: {
                DismissibleDialogFragment dialog = (DismissibleDialogFragment) this.target;
                int defaultValue = DismissibleDialogFragment.DEFAULT_VALUE;
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                PlayerEventLogger logger = (PlayerEventLogger) this.target;
                logger.sendEvent(logger.currentEventTime(), 1028, new LoggerEvent(2));
                logger.listeners.release();
                return;
            }
            case 3: {
                StallMonitor monitor = (StallMonitor) this.target;
                // Only once elapsedMillis reaches 300000 does it flag a reset on the state's owner
                // and restart the count at 0; below that the run does nothing.
                if (monitor.elapsedMillis >= 300000L) {
                    ((StallState) monitor.state.owner).resetRequested = true;
                    monitor.elapsedMillis = 0L;
                }
                return;
            }
            case 4: {
                Subscription subscription = (Subscription) this.target;
                // The disposed flag means a second run skips both the listener call and the
                // removal, so each subscription is handled once.
                if (!subscription.disposed) {
                    DisposeListener listener = subscription.listener;
                    if (listener != null) {
                        listener.onDisposed(subscription.key);
                    }
                    subscription.owner.subscriptions.remove(subscription);
                    subscription.disposed = true;
                }
                return;
            }
            case 5:
                ((PendingResult) this.target).complete(null);
                return;
            case 6:
                ((CloseableSource) this.target).close();
                return;
            case 7: {
                FrameScheduler scheduler = (FrameScheduler) this.target;
                scheduler.pending = true;
                scheduler.update();
                return;
            }
            case 8:
                ((AnimatedOverlayView) this.target).setRunning(false);
                return;
            case 9:
                ((CancellableTask) this.target).cancel(true);
                return;
            case 10: {
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // The popup's current showing state is copied both into the dropdown's open state
                // and into isClickPending.
                boolean isPopupShowing = delegate.dropdown.isPopupShowing();
                delegate.setDropdownOpen(isPopupShowing);
                delegate.isClickPending = isPopupShowing;
                return;
            }
            case 11: {
                RefreshScheduler scheduler = (RefreshScheduler) this.target;
                scheduler.dirty = true;
                scheduler.refresh();
                return;
            }
            case 12: {
                AbstractMap handles = (HandleMap) ((RoomDataSource) this.target).handles;
                // A null handle map is skipped; otherwise every handle in it is released, in the
                // map's iteration order.
                if (handles != null) {
                    for (Handle handle : (Collection<Handle>) handles.values()) {
                        handle.release();
                    }
                }
                return;
            }
            case 13: {
                // Shuts down gently and waits up to 1 second. If tasks remain after that, or the
                // wait is interrupted, it calls shutdownNow.
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.target;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                try {
                    executor.shutdown();
                    if (!executor.awaitTermination(1L, timeUnit)) {
                        TwitterLogging.getLogger().warn("twitter-worker did not shutdown in the allocated time. Requesting immediate shutdown.");
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    KitLogger logger = TwitterLogging.getLogger();
                    Locale locale = Locale.US;
                    logger.warn("Interrupted while waiting for twitter-worker to shut down. Requesting immediate shutdown.");
                    executor.shutdownNow();
                }
                return;
            }
            case 14: {
                NavigationSource navigationSource = (NavigationSource) this.target;
                RoomDataSource roomDataSource = navigationSource.source;
                Context context = navigationSource.context;
                int sdkInt = DeviceInfo.sdkInt;
                // A new audio session id is stored in the data source's value, then posted back
                // through its handler as mode 16 of ModeRunnable.
                Integer sessionId = (Integer) (roomDataSource.value = ButtonBarKt.getAudioManager(context).generateAudioSessionId());
                ((PlaybackHandler) roomDataSource.handler).post(new ModeRunnable(roomDataSource, sessionId, 16));
                return;
            }
            case 15: {
                ExternalMessage message = (ExternalMessage) this.target;
                try {
                    // Entering and leaving the message's monitor makes this thread wait for any
                    // thread currently holding it.
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // markProcessed(true) runs in finally, so the message is marked even when
                        // handleMessage throws. A PlayerError is then logged and reported, and
                        // other exceptions propagate after the marking.
                        message.markProcessed(true);
                    }
                } catch (PlayerError e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorReporter.report(e);
                }
                return;
            }
            case 16: {
                FanclubLimitedImagePostActivity this$0 = (FanclubLimitedImagePostActivity) this.target;
                PaidKey paidKey = FanclubLimitedImagePostActivity.stateRestorer;
                // Visibility 4 is View.INVISIBLE, so the loading view is hidden but keeps its
                // layout space.
                this$0.getBinding().loadingView.setVisibility(4);
                return;
            }
            case 17: {
                FixedViewPager fixedViewPager = (FixedViewPager) this.target;
                fixedViewPager.startAnimation(AnimationUtils.loadAnimation(fixedViewPager.getContext(), 2130772023));
                return;
            }
            case 18:
                ((FrameLayout) this.target).animate().alphaBy(0.0f).alpha(1.0f).setDuration(50L).start();
                return;
            case 19:
                loadEmojiMetadata();
                return;
            case 20:
                ((ScheduledFuture) this.target).cancel(true);
                return;
            case 21:
                ((CompletionCallback) this.target).onComplete(null);
                return;
            case 22: {
                GiftComboButton button = (GiftComboButton) this.target;
                int defaultValue = GiftComboButton.DEFAULT_VALUE;
                button.transitionTo(ComboState.ACTIVE);
                return;
            }
            case 23: {
                GiftLayerView layerView = (GiftLayerView) this.target;
                int defaultValue = GiftLayerView.DEFAULT_VALUE;
                layerView.invalidate();
                return;
            }
            case 24:
                ((ObjectHolder) this.target).finalizeSources();
                return;
            case 25: {
                LatestImageKeeper latestImageKeeper = (LatestImageKeeper) this.target;
                // Under the lock it clears the pending callback and passes on any held image.
                // latestImage is nulled before offerImage, so a repeat run finds nothing to offer
                // again.
                synchronized (latestImageKeeper.lock) {
                    latestImageKeeper.pendingCallback = null;
                    PendingImage image = latestImageKeeper.latestImage;
                    if (image != null) {
                        latestImageKeeper.latestImage = null;
                        latestImageKeeper.offerImage(image);
                    }
                }
                return;
            }
            case 26: {
                ImageView view = (ImageView) this.target;
                DebugLog.log("picasso load finished");
                // 0 is View.VISIBLE and height -2 is WRAP_CONTENT, so the view appears at its
                // content height; requestLayout applies the new height.
                view.setVisibility(0);
                view.getLayoutParams().height = -2;
                view.requestLayout();
                view.invalidate();
                return;
            }
            case 27: {
                LoadingFrameLayout loadingFrameLayout = (LoadingFrameLayout) this.target;
                TwoViewBinding homeBinding = loadingFrameLayout.binding;
                // A null binding goes to throwUninitialized with the binding's name. Otherwise the
                // progress bar's indeterminate drawable is tinted with a resource color in SRC_IN
                // mode, which keeps the drawable's shape but replaces its color.
                if (homeBinding != null) {
                    Drawable indeterminateDrawable = ((ProgressBar) homeBinding.second).getIndeterminateDrawable();
                    Resources resources = loadingFrameLayout.getResources();
                    ThreadLocal threadLocal = ResourcesCompatCache.typedValues;
                    indeterminateDrawable.setColorFilter(resources.getColor(2131099914, null), PorterDuff.Mode.SRC_IN);
                    return;
                }
                BindingErrors.throwUninitialized("viewKaraokeHomeBinding");
                throw null;
            }
            case 28: {
                SongListHeaderView songListHeaderView = (SongListHeaderView) this.target;
                // Same tinting as mode 27, applied to the header's progress bar with another color
                // resource and no binding check.
                Drawable indeterminateDrawable = songListHeaderView.getProgressBar().getIndeterminateDrawable();
                Resources resources = songListHeaderView.getResources();
                ThreadLocal threadLocal = ResourcesCompatCache.typedValues;
                indeterminateDrawable.setColorFilter(resources.getColor(2131100524, null), PorterDuff.Mode.SRC_IN);
                return;
            }
            default: {
                // Reached for every mode not matched above, so the target must be a
                // KaraokeSongSelectFragment; its tab view scrolls back to (0, 0), and a null
                // binding goes to throwUninitialized.
                EventLiveBinding eventLiveBinding = ((KaraokeSongSelectFragment) this.target).binding;
                if (eventLiveBinding != null) {
                    ((TabViewEx) eventLiveBinding.tabView).scrollTo(0, 0);
                    return;
                } else {
                    BindingErrors.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }
}
