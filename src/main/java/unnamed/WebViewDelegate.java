/*
 * One class implements many unrelated interfaces around a single Object field set by one of its
 * constructors. Each constructor stores a different kind of object, and each interface method
 * casts that field to the type it needs. Only methods matching how an instance was built work; the
 * others throw ClassCastException. Apart from that field, methods share no state and need no call
 * order, although the playback handler reads and changes state on the controller it holds.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import kotlin.jvm.functions.Function1;

public final class WebViewDelegate implements HandleOpener, VectorAnimationSpec, MenuItemClickListener, FlingBehaviorSpec, ViewCommand, WebViewFactoryBridge, PlayerEventListener, StateObserver, ActivityResultHandler {
    /**
     * Set once by whichever constructor ran; its runtime type decides which methods can be called.
     */
    public final Object delegate;

    /**
     * If bit 0 of bitField0 is clear, the item list is stored as is. Otherwise a new list is built
     * in which items at or after firstFlaggedIndex are rebuilt with flagged set; e.g. with four
     * items and index 2, items 0 and 1 stay unchanged and items 2 and 3 are rebuilt. A negative
     * index flags every item, and one at or past the size flags none.
     */
    public WebViewDelegate(PlaybackFactory playbackFactory) {
        Iterable mutableList = playbackFactory.items;
        if ((playbackFactory.bitField0 & 1) == 1) {
            int firstFlaggedIndex = playbackFactory.firstFlaggedIndex;
            ArrayList arrayList = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(mutableList, 10));
            Iterator it = mutableList.iterator();
            int index = 0;
            while (it.hasNext()) {
                int nextIndex = index + 1;
                // The index turns negative only after int overflow past Integer.MAX_VALUE items.
                if (index < 0) {
                    ComposeUiUtils2.throwIndexOverflow();
                    throw null;
                }
                ProtoItem protoItem = (ProtoItem) it.next();
                // Items from the configured index on are rebuilt with the flag set.
                if (index >= firstFlaggedIndex) {
                    ProtoItemBuilder builder = ProtoItem.newBuilder(protoItem);
                    // Bit 1 (value 2) marks the flagged field as present alongside setting it.
                    builder.bitField0 |= 2;
                    builder.flagged = true;
                    protoItem = builder.build();
                    // Each rebuilt item is checked and an IllegalStateHolder is thrown if it is
                    // not initialized.
                    if (!protoItem.isInitialized()) {
                        throw new IllegalStateHolder();
                    }
                }
                arrayList.add(protoItem);
                index = nextIndex;
            }
            mutableList = arrayList;
        }
        this.delegate = mutableList;
    }

    /**
     * Dispatches the results of the first result page whose key equals selectionKey, using the
     * given time and the session's media time. It then posts one EventMessage for each pending
     * entry with the same key, in list order. A null list on either side just skips that half.
     */
    @Override
    public void onEvent(long time, SelectionKey selectionKey) {
        ResultPage resultPage;
        SessionHolder sessionHolder = (SessionHolder) this.delegate;
        RemoteEventDispatcher remoteEventDispatcher = sessionHolder.dispatcher;
        double mediaTime = sessionHolder.mediaTime;
        List<ResultPage> list = remoteEventDispatcher.session.config.resultPages;
        // A null page list leaves the iterator null, which ends the loop with no match.
        Iterator<ResultPage> it = list != null ? list.iterator() : null;
        while (true) {
            if (it == null || !it.hasNext()) {
                resultPage = null;
                break;
            }
            resultPage = it.next();
            if (selectionKey.equals(resultPage.key)) {
                break;
            }
        }
        ResultPage resultPage2 = resultPage;
        // Only the first matching page is dispatched; later pages with the same key are ignored.
        if (resultPage2 != null) {
            remoteEventDispatcher.dispatch(resultPage2.results, time, mediaTime, selectionKey, null);
        }
        SessionConfig sessionConfig = remoteEventDispatcher.session.config;
        List<PendingEntry> matchingEntries;
        if (sessionConfig.pendingEntries == null) {
            matchingEntries = Collections.emptyList();
        } else {
            ArrayList<PendingEntry> filtered = new ArrayList<>();
            for (PendingEntry pendingEntry : (List<PendingEntry>) sessionConfig.pendingEntries) {
                if (selectionKey.equals(pendingEntry.key)) {
                    filtered.add(pendingEntry);
                }
            }
            matchingEntries = filtered;
        }
        for (PendingEntry pendingEntry : matchingEntries) {
            EventBus eventBus = remoteEventDispatcher.eventBus;
            String message = pendingEntry.message;
            // Each message is wrapped with the bus's own source before posting.
            eventBus.channel.post(new EventMessage(message, eventBus.source));
        }
    }

    /**
     * Delegate must be a SpringState. The start offset takes its magnitude from first and its sign
     * from second; e.g. first -40 and second 3 give 40, first 10 and second -2 give -10.
     */
    @Override
    public Object animate(ScrollTarget scrollTarget, Float first, Float second, Function1 onUpdate, SpringContinuation springContinuation) {
        float secondValue = second.floatValue();
        return UiBuilders.animateSlideWithOffset(scrollTarget, Math.signum(secondValue) * Math.abs(first.floatValue()), first.floatValue(), BitmapUtils2.create(0.0f, secondValue, 28), (SpringState) this.delegate, onUpdate, springContinuation);
    }

    /**
     * With a visibility threshold, the spring values go into an ObjectWrapper. Without one, they
     * are held in a SpringConfig with a fixed 0.01f third value. Either is wrapped in a
     * CacheHolder, which the motion methods below forward to.
     */
    public WebViewDelegate(float dampingRatio, float stiffness, MotionVector visibilityThreshold) {
        IndexedProvider indexedProvider;
        if (visibilityThreshold != null) {
            indexedProvider = new ObjectWrapper(dampingRatio, stiffness, visibilityThreshold);
        } else {
            ProgressCallbackHolder progressCallbackHolder = new ProgressCallbackHolder();
            indexedProvider = progressCallbackHolder;
            progressCallbackHolder.target = new SpringConfig(dampingRatio, stiffness, 0.01f);
        }
        this.delegate = new CacheHolder(indexedProvider);
    }

    @Override
    public Resource open(String str) {
        // Each call acquires again from the ContentSource delegate and wraps the result in a new
        // ContentResource.
        return new ContentResource(((ContentSource) this.delegate).acquire());
    }

    public WebViewDelegate(ContentSource contentSource) {
        this.delegate = contentSource;
    }

    /**
     * The target page is one before the given pager's current item, e.g. 3 becomes 2, but it is
     * applied, smoothly, to the pager held in the CacheHolder, and only when that pager accepts
     * user input. It returns true either way.
     */
    @Override
    public boolean advancePage(View view) {
        ViewPager2 pager = (ViewPager2) view;
        CacheHolder cacheHolder = (CacheHolder) this.delegate;
        int currentItem = pager.getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) cacheHolder.extra;
        if (viewPager2.isUserInputEnabled()) {
            viewPager2.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * From API 30 the view goes into a TransparentFlag that also records it as hostView; older
     * releases get a TaggedHolder.
     */
    public WebViewDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            TransparentFlag transparentFlag = new TransparentFlag(view, 1);
            transparentFlag.hostView = view;
            this.delegate = transparentFlag;
            return;
        }
        this.delegate = new TaggedHolder(view, 1);
    }

    @Override
    public MotionVector updateEndVelocity(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        // This and the other motion methods below forward unchanged to a CacheHolder delegate,
        // such as the one the float constructor builds.
        return ((CacheHolder) this.delegate).updateEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public boolean isReady() {
        // Always reports not ready, whatever the delegate holds.
        return false;
    }

    @Override
    public long getDistance(MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((CacheHolder) this.delegate).getDistance(initialValue, targetValue, initialVelocity);
    }

    @Override
    public MotionVector updateVelocity(long time, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((CacheHolder) this.delegate).updateVelocity(time, initialValue, targetValue, initialVelocity);
    }

    @Override
    public MotionVector updateValue(long time, MotionVector initialValue, MotionVector targetValue, MotionVector initialVelocity) {
        return ((CacheHolder) this.delegate).updateValue(time, initialValue, targetValue, initialVelocity);
    }

    public WebViewDelegate(Object obj) {
        this.delegate = obj;
    }

    /**
     * Needs a List delegate, such as the one the PlaybackFactory constructor stores; an index out
     * of range throws IndexOutOfBoundsException.
     */
    public ProtoItem getItemAt(int index) {
        return (ProtoItem) ((List) this.delegate).get(index);
    }

    public WebViewDelegate() {
        this.delegate = new StyleProperty(28);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Delegate must be a WebViewProviderFactoryBoundaryInterface; the feature array is
        // returned as received.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The created provider is passed with its target interface to ColorResolver.resolve, and
        // the result is cast to that interface; the profile store and statics getters below do the
        // same.
        return (WebViewProviderBoundaryInterface) ColorResolver.resolve(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) ColorResolver.resolve(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ColorResolver.resolve(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public void onActivityResult(Object obj) {
        // Delegate must be the billing proxy activity. The response code read from the result
        // intent is forwarded, with the intent's extras or null when there is no intent, to the
        // activity's ResultReceiver when one is set.
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.getData();
        int responseCode = zzc.zzh(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.e;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // Logs a warning unless resultCode is -1 (Activity.RESULT_OK) and responseCode is 0.
        if (resultCode != -1 || responseCode != 0) {
            android.util.Log.w("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // The proxy activity finishes after every result, warned or not.
        proxyBillingActivityV2.finish();
    }

    public WebViewDelegate(WindowInsetsController windowInsetsController) {
        // Builds a TransparentFlag with no view and attaches the given insets controller instead.
        TransparentFlag transparentFlag = new TransparentFlag((View) null, 1);
        transparentFlag.insetsController = windowInsetsController;
        this.delegate = transparentFlag;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Forwards the click to the window callback with feature id 0 and returns its answer.
        return ((MenuHolder) this.delegate).windowCallback.onMenuItemSelected(0, menuItem);
    }

    /**
     * Only states 12 and 5 react: 12 moves to 11 and may arm the stall watchdog, 5 moves to 6 and
     * notifies the listener. Each then posts PlaybackTask kind 2 to the main handler; any other
     * state is ignored.
     */
    @Override
    public void onMessage(Object obj) {
        PlaybackController playbackController = (PlaybackController) this.delegate;
        Handler handler = playbackController.mainHandler;
        int state = playbackController.state;
        ItemModel itemModel = playbackController.stallTimeout;
        if (state == 12) {
            playbackController.state = 11;
            if (itemModel != null) {
                Object obj2 = itemModel.second;
                Long timeout = (Long) obj2;
                // Arms the stall watchdog once; it reports an error after the timeout elapses.
                if (timeout != null && playbackController.stallToken == null) {
                    playbackController.stallToken = new Object();
                    // Deadline is timeout plus current uptime; e.g. a 3000 ms timeout at uptime
                    // 10000 gives 13000.
                    playbackController.stallDeadline = ((Long) obj2).longValue() + SystemClock.uptimeMillis();
                    if (playbackController.stallToken != null) {
                        if (SystemClock.uptimeMillis() > playbackController.stallDeadline) {
                            playbackController.reportError(new ErrorEvent(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
                        } else {
                            // The check task is posted 500 ms ahead and tagged with stallToken, so
                            // it can be removed by that token.
                            playbackController.timeoutHandler.postAtTime(new PlaybackTask(playbackController, 4), playbackController.stallToken, SystemClock.uptimeMillis() + 500);
                        }
                    }
                }
            }
            handler.post(new PlaybackTask(playbackController, 2));
            return;
        }
        if (state == 5) {
            playbackController.state = 6;
            playbackController.stateListener.notifyChanged();
            handler.post(new PlaybackTask(playbackController, 2));
        }
    }
}
