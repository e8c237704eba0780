/*
 * Defers one of many small actions as a Runnable: the object holds two untyped operands and a kind
 * number, and run() casts the operands to whatever that kind expects and performs the action.
 * Actions include swapping a video output surface, redrawing a render tree, re-laying out super
 * comments with a transition, running a serial-executor task, scheduling and sending view-tree
 * indexing requests, tagging views, probing effect support, and forwarding calls to ad and
 * web-view helpers. Operands of the wrong type for a kind fail with ClassCastException when run.
 * Kinds 0 to 28 have their own case; any other value, including negatives, runs the default ad
 * case.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.qcloud.ugckit.module.effect.filter.TCStaticFilterFragment;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicProperty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import tv.quasalia.android.ugsv.UgsvSelectionActivity;
import tv.quasalia.media.gles.GPUSpriteDrawer;
import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.util.BitmapUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.SuperCommentContainerView;

public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                SocialLoginActivity activity = (SocialLoginActivity) this.first;
                String message = (String) this.second;
                // The third argument is passed through unchanged to the toast helper.
                ViewUtilsKt.showNormalToast(activity, message, 1);
                break;
            }
            case 1: {
                VideoPlayer player = (VideoPlayer) this.first;
                Context context = (Context) this.second;
                // The icon bitmap is cropped to a circle, and both sprites below share that same
                // bitmap instance; the drawer is created last.
                player.iconBitmap = BitmapUtils.circleBitmap(BitmapFactory.decodeResource(context.getResources(), 2131232238));
                player.backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), 2131232538);
                player.primarySprite = new GPUSpriteDrawer.Sprite(player.iconBitmap);
                player.secondarySprite = new GPUSpriteDrawer.Sprite(player.iconBitmap);
                player.spriteDrawer = new GPUSpriteDrawer();
                break;
            }
            case 2: {
                VideoSurfaceOutput output = (VideoSurfaceOutput) this.first;
                SurfaceTexture texture = (SurfaceTexture) this.second;
                // The old texture and surface are captured before the swap so they can be released
                // after the new surface is in place.
                SurfaceTexture oldTexture = output.surfaceTexture;
                Surface oldSurface = output.surface;
                Surface surface = new Surface(texture);
                output.surfaceTexture = texture;
                output.surface = surface;
                // A CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // during this loop do not throw.
                for (PlayerComponentListener listener : (CopyOnWriteArrayList<PlayerComponentListener>) output.listeners) {
                    listener.player.setSurface(surface);
                }

                // Released only after every listener's player has been given the new surface, so
                // no player is left holding a released one.
                if (oldTexture != null) {
                    oldTexture.release();
                }

                if (oldSurface != null) {
                    oldSurface.release();
                }
                break;
            }
            case 3: {
                // Only the second operand is used; the first is ignored for this kind.
                TextureRenderer.releaseRecursively((NodeGroup) this.second);
                break;
            }
            case 4:
                ((TextureRenderer) this.first).drawTree((RenderNode) this.second);
                break;
            case 5: {
                SurfaceTextureNode node = (SurfaceTextureNode) this.first;
                TextureRenderer renderer = (TextureRenderer) this.second;
                SurfaceTexture surfaceTexture = node.getSurfaceTexture();
                if (surfaceTexture != null) {
                    surfaceTexture.updateTexImage();
                }

                // The counter is decremented first and the tree is redrawn only below 3: a count
                // of 3 drops to 2 and redraws, while a count of 4 drops to 3 and does not.
                --renderer.drawCount;
                if (renderer.drawCount < 3) {
                    renderer.drawTree(node);
                }
                break;
            }
            case 6: {
                SuperCommentContainerView container = (SuperCommentContainerView) this.first;
                GiftCommentView commentView = (GiftCommentView) this.second;
                int defaultValue = SuperCommentContainerView.DEFAULT_VALUE;
                container.invalidate();
                // The change transition runs 200 ms and the slide runs 500 ms, applied only to the
                // new comment view; RecyclerView is excluded from the whole group.
                TransitionBase changeTransition = new ChangeTransition();
                changeTransition.duration = 200L;
                TransitionBase slideTransition = new SlideTransition(3);
                slideTransition.duration = 500L;
                slideTransition.targets.add(commentView);
                TransitionGroup transitionGroup = new TransitionGroup();
                transitionGroup.excludedTypes = TransitionBase.excludeType(transitionGroup.excludedTypes, RecyclerView.class);
                transitionGroup.setOrder(1);
                transitionGroup.addTransition(changeTransition);
                transitionGroup.addTransition(slideTransition);
                // The container's update task listens to the group and is notified as the
                // transition progresses.
                transitionGroup.addListener(container.updateTask);
                ViewParent parent = container.getParent();
                // The transition is started on the parent before the child views are cleared and
                // re-added below.
                TransitionManagerHelper.beginTransition((ViewGroup) parent, transitionGroup);
                GiftCommentProtocol pending = container.pendingComment;
                // The pending comment joins the list before sorting, so it takes its sorted place
                // among the others.
                if (pending != null) {
                    container.comments.add(pending);
                }

                container.removeAllViews();
                // The size is read before sorting; the sort holds the container's lock while it
                // reorders the shared list.
                int size = container.comments.size();
                synchronized (container) {
                    Collections.sort(container.comments, new ReportComparator(29));
                }

                // Re-add the views from the end of the sorted list backwards
                int index = 0;
                while (index < size) {
                    ArrayList comments = container.comments;
                    // Incrementing before the read walks indices size - 1 down to 0; with three
                    // comments it reads 2, 1, then 0.
                    index++;
                    GiftCommentProtocol protocol = (GiftCommentProtocol) comments.get(size - index);
                    View view = (GiftCommentView) container.viewMap.get(protocol);
                    // Each view's transition name is its comment's hash code as a decimal string,
                    // so the same comment keeps the same name between re-layouts.
                    String transitionName = String.valueOf((long) protocol.hashCode());
                    ViewHelper.compat.getClass();
                    view.setTransitionName(transitionName);
                    container.addView(view);
                }
                break;
            }
            case 7: {
                PendingResult result = (PendingResult) this.first;
                // The consumer is read from the AtomicReference at run time, so whatever was set
                // last is used.
                SwitchConsumer consumer = (SwitchConsumer) ((AtomicReference) this.second).get();
                consumer.accept(new ResultEvent(result));
                break;
            }
            case 8: {
                TCStaticFilterFragment.A((TXVideoEditer) this.first, (TimeLineView) this.second);
                break;
            }
            case 9: {
                TextReceiver receiver = (TextReceiver) this.first;
                String text = (String) this.second;
                TextReceiver.receive(receiver, text);
                break;
            }
            case 10: {
                Runnable task = (Runnable) this.first;
                SerialExecutor executor = (SerialExecutor) this.second;

                // The finally block calls scheduleNext even when the task throws, so the serial
                // queue keeps moving.
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 11: {
                LoadingSpinner spinner = (LoadingSpinner) this.first;
                UgsvSelectionActivity activity = (UgsvSelectionActivity) this.second;
                int defaultFlags = UgsvSelectionActivity.$stable;
                // The spinner is dismissed before the error toast is shown.
                ViewUtilsKt.dismissSpinner(spinner);
                ViewUtilsKt.showErrorToast(activity, 2131953285);
                break;
            }
            case 12: {
                TextConsumer consumer = (TextConsumer) this.first;
                String text = (String) this.second;
                TextConsumer.consume(consumer, text);
                break;
            }
            case 13: {
                PagingEvent event = (PagingEvent) this.first;
                RankingUserListFragment fragment = (RankingUserListFragment) this.second;
                // Nothing is posted once pagination has ended, or unless the flag currently holds
                // an explicit FALSE, so repeated events do not re-post TRUE.
                if (!event.appendState.endOfPaginationReached) {
                    SystemClockProvider companion = RankingUserListFragment.companion;
                    if (ObjectChecks.areEqual(fragment.getRankingState().loadMoreRequested.getValue(), Boolean.FALSE)) {
                        // postValue delivers the change to observers on the main thread later, not
                        // during this call.
                        fragment.getRankingState().loadMoreRequested.postValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 14: {
                KeyedCallback callback = (KeyedCallback) this.first;
                List items = (List) this.second;
                ((ListReceiver) callback.target).onItems((String) callback.key, items);
                break;
            }
            case 15: {
                SettableFutureBase future = (DelegatingFuture) this.first;
                Future pendingFuture = (PendingFuture) this.second;
                // The pending future is cancelled, without interrupting, only when the delegating
                // future holds the cancelled state.
                if (future.value instanceof CancelledState) {
                    pendingFuture.cancel(false);
                }
                break;
            }
            case 16: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                VideoDimensions videoSize = (VideoDimensions) this.second;
                VideoEventListener listener = dispatcher.listener;
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                PlayerHolder player = ((PlayerComponentListener) listener).player;
                // The size is stored on the player before the event is sent, so listeners reading
                // the player see the new value.
                player.videoSize = videoSize;
                player.listenerSet.sendEvent(25, new MultiplexedCallback(videoSize, 12));
                break;
            }
            case 17: {
                HandlerDispatcher dispatcher = (HandlerDispatcher) this.first;
                String name = (String) this.second;
                VideoEventListener listener = dispatcher.listener;
                int sdkLevel = DeviceInfo.SDK_LEVEL;
                PlayerEventLogger logger = ((PlayerComponentListener) listener).player.eventLogger;
                // One event time is taken and passed both to notifyListeners and to the callback,
                // so both report the same moment.
                CacheKey3 eventTime = logger.getLastReportedEventTime();
                logger.notifyListeners(eventTime, 1019, new IndexedEventCallback(eventTime, name, 1));
                break;
            }
            case 18: {
                IndexingScheduler scheduler = (IndexingScheduler) this.first;
                IndexingTask task = (IndexingTask) this.second;
                // The whole job is skipped while CrashShieldHandler flags the class; other
                // throwables go to its handler instead of escaping run().
                if (!CrashShieldHandler.isObjectCrashing(IndexingScheduler.class)) {
                    try {
                        try {
                            Timer oldTimer = scheduler.timer;
                            // Cancelling the old timer keeps only one indexing task running.
                            if (oldTimer != null) {
                                oldTimer.cancel();
                            }

                            // Clearing the previous digest means the next view-tree digest cannot
                            // match it, so the next upload is sent.
                            scheduler.previousDigest = null;
                            Timer timer = new Timer();
                            // The task runs at once and then every 1000 ms.
                            timer.scheduleAtFixedRate(task, 0L, 1000L);
                            scheduler.timer = timer;
                        } catch (Exception e) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, IndexingScheduler.class);
                    }
                }
                break;
            }
            case 19: {
                String viewTree = (String) this.second;
                IndexingScheduler scheduler = (IndexingScheduler) this.first;
                if (!CrashShieldHandler.isObjectCrashing(IndexingScheduler.class)) {
                    try {
                        byte[] bytes = viewTree.getBytes(TextCharsets.DEFAULT_CHARSET);
                        String digest = null;

                        // The digest stays null when MD5 is unavailable
                        hashing: {
                            MessageDigest instance;
                            try {
                                instance = MessageDigest.getInstance("MD5");
                            } catch (NoSuchAlgorithmException e) {
                                break hashing;
                            }

                            instance.update(bytes);
                            byte[] hash = instance.digest();
                            StringBuilder builder = new StringBuilder();
                            int length = hash.length;

                            for (int index = 0; index < length; ++index) {
                                byte value = hash[index];
                                // Each byte becomes two hex digits, high nibble first; masking
                                // with 15 strips sign extension, so byte -1 gives 15 and 15,
                                // written as "ff".
                                builder.append(Integer.toHexString(value >> 4 & 15));
                                builder.append(Integer.toHexString(value & 15));
                            }

                            digest = builder.toString();
                        }

                        Date accessTokenDate = AccessToken.l;
                        AccessToken token = AccessToken.getCurrentAccessToken();
                        // The request is sent when no digest could be computed or the digest
                        // differs from the last one; an unchanged view tree is not sent again.
                        if (digest == null || !digest.equals(scheduler.previousDigest)) {
                            String tag = IndexingScheduler.TAG;
                            scheduler.sendIndexRequest(Defaults2.createRequest(viewTree, token, com.facebook.FacebookSdk.getApplicationId()), digest);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, IndexingScheduler.class);
                    }
                }
                break;
            }
            case 20: {
                String eventName = (String) this.second;
                String key = (String) this.first;
                HashSet registeredNames = EventRegistry.registeredNames;
                // The event is reported with an empty float array.
                EventReporter.report(eventName, key, new float[0]);
                break;
            }
            case 21: {
                ViewTagger tagger = (ViewTagger) this.first;
                View[] views = (View[]) this.second;
                // A key of -1 turns that step off; otherwise every view gets the current
                // System.nanoTime() under the timestamp key.
                if (tagger.timestampTagKey != -1) {
                    for (View view : views) {
                        view.setTag(tagger.timestampTagKey, Long.valueOf(System.nanoTime()));
                    }
                }

                // The clear key is then set to null on every view, after the timestamp step.
                if (tagger.clearTagKey != -1) {
                    int length = views.length;

                    for (int index = 0; index < length; ++index) {
                        views[index].setTag(tagger.clearTagKey, null);
                    }
                }
                break;
            }
            case 22: {
                ErrorReporter reporter = (ErrorReporter) this.first;
                SdkErrorException2 error = (SdkErrorException2) this.second;
                ErrorReporter.report(reporter, error);
                break;
            }
            case 23: {
                WebViewHost host = (WebViewHost) this.first;
                WebView webView = (WebView) this.second;
                WebViewHost.attach(host, webView);
                break;
            }
            case 24: {
                XmagicApi api = (XmagicApi) this.first;
                Refreshable refreshable = (Refreshable) this.second;
                PropertyRegistry registry = EffectRegistryHolder.registry;
                ArrayList motionProperties = registry.getProperties(EffectCategory.MOTION);
                // Support is checked and logged for motion effects only when the registry returns
                // a list for that category.
                if (motionProperties != null) {
                    api.isDeviceSupport(motionProperties);

                    for (XmagicProperty property : (ArrayList<XmagicProperty>) motionProperties) {
                        Log.d("LocalIsDeviceSupport", "id=" + property.id + "-----IsSupport=" + property.isSupport);
                    }
                }

                PropertyRegistry beautyRegistry = EffectRegistryHolder.registry;
                Map syncCache = beautyRegistry.syncCache;
                EffectCategory beauty = EffectCategory.BEAUTY;
                // Beauty and body-beauty properties are checked, then logged from the registry's
                // sync cache for the same category.
                api.isBeautyAuthorized(beautyRegistry.getProperties(beauty));
                PropertyLogger.logSupport(((List) syncCache.get(beauty)).iterator());
                EffectCategory bodyBeauty = EffectCategory.BODY_BEAUTY;
                api.isBeautyAuthorized(beautyRegistry.getProperties(bodyBeauty));
                PropertyLogger.logSupport(((List) syncCache.get(bodyBeauty)).iterator());
                (new Handler(Looper.getMainLooper())).post(new IndexedRunnable(refreshable, 2));
                break;
            }
            case 25: {
                ResultDispatcher dispatcher = (ResultDispatcher) this.first;
                ResultPayload result = (ResultPayload) this.second;
                dispatcher.dispatchResult(result);
                break;
            }
            case 26: {
                com.applovin.impl.adview.a controller = (com.applovin.impl.adview.a) this.first;
                MotionEvent event = (MotionEvent) this.second;
                com.applovin.impl.adview.a.a(controller, event);
                break;
            }
            case 27: {
                com.applovin.impl.adview.a controller = (com.applovin.impl.adview.a) this.first;
                WebView webView = (WebView) this.second;
                com.applovin.impl.adview.a.t(controller, webView);
                break;
            }
            case 28: {
                ResultDispatcher dispatcher = (ResultDispatcher) this.first;
                ErrorPayload error = (ErrorPayload) this.second;
                dispatcher.dispatchError(error);
                break;
            }
            // Reached for kind 29 and any value outside 0 to 28.
            default: {
                com.applovin.impl.adview.a controller = (com.applovin.impl.adview.a) this.first;
                AppLovinAd ad = (AppLovinAd) this.second;
                com.applovin.impl.adview.a.n(controller, ad);
            }
        }

    }

    /**
     * Same fields as the other constructor, with the String operand given first.
     */
    public SwitchRunnable2(String second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
