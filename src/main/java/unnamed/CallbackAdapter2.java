/*
 * Adapts one object, held in target, to many callback and builder interfaces, and each method
 * casts target to the type it expects. The constructor chosen decides target: arc segments built
 * from time points and values, a ContentInfo builder from clip data, a small container picked by
 * an int code, a wrapped object, or nothing. Most methods forward events to a broadcast screen, a
 * popup menu, a karaoke panel, a web message listener, a continuation or a RecyclerView adapter.
 * Others build declaration bindings, simulate a particle track, or store checked values in a map.
 * Calling a method that does not match target's type fails the cast.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.view.menu.MenuBuilder;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.Modifier;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.webkit.WebView;

import coil.memory.MemoryCache;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import tv.quasalia.android.BroadcastUiFragment;
import tv.quasalia.android.FanclubMembersActivity;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.liveapp.LiveappState;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.PurchaseUtils;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import androidx.compose.runtime.MutableState;

public class CallbackAdapter2 implements WebMessageListenerBoundaryInterface, mw6, BroadcastEffectListener, LiveCommentListener,
        MenuActionListener, DropContentBuilder, BroadcastControlListener, ImageMemoryCache, OnCompleteListener, DeclarationVisitor, LoadDelegate,
        RewardedAdListener, CompleterHost, SectionClickListener, MemberPageSource {
    /**
     * The one shared field. It is public, so a caller of the no-argument constructor can assign it
     * before using any method.
     */
    public Object target;

    /**
     * Holds the values 1 to 35, each exactly once, in a fixed order in which 31, 33, 34, 35 and 32
     * are moved in among the lower numbers.
     */
    public static final int[] ORDER_TABLE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 31, 20,
            21, 22, 23, 24, 25, 33, 26, 34, 35, 27, 28, 29, 30, 32};


    /**
     * Wraps an existing object. The caller must pass the type that the later-called methods cast
     * target to.
     */
    public CallbackAdapter2(Object target) {
        this.target = target;
    }

    // Builds one row of arc segments for each interval between two consecutive time points.
    public CallbackAdapter2(int[] arcModes, float[] timePoints, float[][] values) {
        // mode and direction carry over between intervals. Cases 0, 4 and 5 change only mode, so a
        // later case 3 still flips the last direction. For example, arcModes {3, 3} gives mode 2
        // for the first interval and mode 1 for the second. An unknown code keeps the previous
        // interval's mode.
        int mode = 1;
        int direction = 1;
        // One row per interval, so n time points give n - 1 rows. values needs at least n rows and
        // arcModes at least n - 1 entries. An empty timePoints array gives a negative array size.
        ArcSegment[][] segments = new ArcSegment[timePoints.length - 1][];
        for (int index = 0; index < segments.length; index++) {
            switch (arcModes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    direction = 1;
                    mode = direction;
                    break;
                case 2:
                    direction = 2;
                    mode = direction;
                    break;
                case 3:
                    mode = direction != 1 ? 1 : 2;
                    direction = mode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            float[] startValues = values[index];
            float[] endValues = values[index + 1];
            float startTime = timePoints[index];
            float endTime = timePoints[index + 1];
            // Each segment takes one pair of coordinates, indices k and k + 1. For example, four
            // values per point give two segments, from indices 0–1 and 2–3.
            int half = startValues.length / 2;
            int count = (startValues.length % 2) + half;
            ArcSegment[] row = new ArcSegment[count];
            for (int j = 0; j < count; j++) {
                int k = j * 2;
                row[j] = new ArcSegment(mode, startTime, endTime, startValues[k], startValues[k + 1], endValues[k], endValues[k + 1]);
            }
            segments[index] = row;
        }
        // target ends up as an ArcSegment[][] indexed first by interval and then by coordinate
        // pair.
        this.target = segments;
    }

    /**
     * target becomes a ContentInfo builder. setFlags, setImageUri and setExtras change it, and
     * build produces the result.
     */
    public CallbackAdapter2(ClipData clipData, int source) {
        target = ContentInfoApi31.newBuilder(clipData, source);
    }

    /**
     * The code picks the container that later methods expect. 13 gives the HashMap used by
     * putTypedValue, 23 the Vec3 scratch for simulateParticles, and any unlisted code the
     * ConfigHolder5 used by onItemChecked. The AsyncResultFetcher gets this adapter before target
     * has been assigned.
     */
    public CallbackAdapter2(int value) {
        switch (value) {
            case 5:
                target = new AtomicReference<>(null);
                break;
            case 13:
                target = new HashMap<>();
                break;
            case 23:
                target = new Vec3();
                break;
            case 24:
                target = new AsyncResultFetcher(this);
                break;
            default:
                target = new ConfigHolder5(5);
        }
    }

    /**
     * Leaves target null, so every method that dereferences it fails until a caller sets the
     * field.
     */
    public CallbackAdapter2() {
    }

    @Override
    public Object attachCompleter(CompletionCallback completionCallback) {
        DeferredTaskHolder deferredTaskHolder = (DeferredTaskHolder) this.target;
        // A holder takes only one completer; a second attach is rejected by the state check. The
        // returned label embeds the holder's string form.
        LandmarkGeometry.checkState(deferredTaskHolder.completer == null, "The result can only set once!");
        deferredTaskHolder.completer = completionCallback;
        return "FutureChain[" + deferredTaskHolder + "]";
    }

    /**
     * Visitor hooks for descriptor kinds that produce no binding return null. The collector, flow
     * and sink kinds are routed to createBinding.
     */
    @Override
    public Object createAdapterEvent(AdapterEvent descriptor, Object data) { return null; }

    @Override
    public Object createBinding(LeafNode descriptor, Object data) {
        // Every function-like binding shares target as its declaration container; data is ignored.
        return new FunctionBinding((DeclarationContainer) this.target, descriptor);
    }

    @Override
    public Object createCollectorFor(CollectorNode descriptor, Object data) { return createBinding(descriptor, data); }

    @Override
    public Object createEmpty(EmptyDescriptor descriptor, Object data) { return null; }

    @Override
    public Object createFlow(KPropertyGetter descriptor, Object data) {
        return createBinding(descriptor, data);
    }

    @Override
    public Object createNullResult(ResultNode descriptor, Object data) { return null; }

    @Override
    public Object createNullSink(NullSinkNode descriptor, Object data) {
        return null;
    }

    @Override
    public Object createNullSource(fj8 descriptor, Object data) {
        return null;
    }

    @Override
    public Object createNullTarget(Modifier.Node descriptor, Object data) {
        return null;
    }

    // Picks the property implementation by mutability and number of receivers.
    @Override
    public Object createProperty(PropertyNode property, Object data) {
        DeclarationContainer container = (DeclarationContainer) this.target;
        // Counts the extension and dispatch receivers. For example, a property with only an
        // extension receiver counts 1 and gets the "1" variant for its mutability.
        int receiverCount = (property.extensionReceiver != null ? 1 : 0) + (property.dispatchReceiver != null ? 1 : 0);
        if (property.mutable) {
            if (receiverCount == 0) {
                return new MutablePropertyBinding0(container, property);
            }
            if (receiverCount == 1) {
                return new MutablePropertyBinding1(container, property);
            }
            if (receiverCount == 2) {
                return new MutablePropertyBinding2(container, property);
            }
        } else {
            if (receiverCount == 0) {
                return new PropertyBinding0(container, property);
            }
            if (receiverCount == 1) {
                return new PropertyBinding1(container, property);
            }
            if (receiverCount == 2) {
                return new PropertyBinding2(container, property);
            }
        }
        // receiverCount can only be 0, 1 or 2, so each mutability branch above returns before this
        // line.
        Failures.fail(property, "Unsupported property: ");
        return null;
    }

    @Override
    public Object createSink(SinkNode descriptor, Object data) { return createBinding(descriptor, data); }

    @Override
    public Object resolveEmpty(EmptyNode descriptor, Object data) { return null; }

    @Override
    public Object resolveNull(NullDescriptor descriptor, Object data) { return null; }

    /**
     * Stores the bitmap in the LruBucket held in target, with a fourth argument computed from the
     * bitmap by g06.T.
     */
    @Override
    public void put(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        ((LruBucket) target).set(key, bitmap, extras, g06.T(bitmap));
    }

    /**
     * Returns null for every key, so a lookup through this method misses even after put.
     */
    @Override
    public CacheResult get(MemoryCache.Key key) {
        return null;
    }

    // Simulates the particle over 800 steps and records its track.
    public l45Track simulateParticles(PositionEvent positionEvent) {
        // Runs exactly 800 fixed steps that together span the particle's starting life. For
        // example, life 2 gives duration 2.5 ms and a step of 0.0025 s.
        int step = 0;
        ParticleTrack track = new ParticleTrack(positionEvent.life);
        float duration = (positionEvent.life * 1000.0f) / 800.0f;
        while (step < 800) {
            // Life falls by life / 800 per step, so it reaches about zero by the last step. After
            // that the state is frozen, and the remaining samples repeat it.
            positionEvent.life -= duration / 1000.0f;
            if (positionEvent.life > 0.0f) {
                Vec3 position = positionEvent.position;
                Vec3 velocity = positionEvent.velocity;
                float stepSeconds = duration / 1000.0f;
                // The Vec3 created for code 23 is reused as scratch. After the call it holds the
                // displacement of the last moving step.
                Vec3 delta = (Vec3) this.target;
                float dx = velocity.x * stepSeconds;
                delta.x = dx;
                float dy = velocity.y * stepSeconds;
                delta.y = dy;
                float dz = velocity.z * stepSeconds;
                delta.z = dz;
                position.x += dx;
                position.y += dy;
                position.z += dz;
                // Gravity is scaled by 18 per second. For example, gravity 1 with a 0.0025 s step
                // lowers velocity.y by 0.045.
                velocity.y -= positionEvent.gravity * 18.0f * duration / 1000.0f;
                positionEvent.rotation += (positionEvent.angularVelocity * duration) / 1000.0f;
                if (positionEvent.hasFloor) {
                    // Bounces only while below y = 0 and moving down. Vertical speed flips at 30%,
                    // and horizontal speed and spin drop to 20%. For example, vy -5 becomes 1.5.
                    // vy -3 becomes 0.9, which is under 1, so all motion stops.
                    if (position.y < 0.0f && velocity.y < 0.0f) {
                        velocity.y *= -0.3f;
                        velocity.x *= 0.2f;
                        position.y = 0.0f;
                        positionEvent.angularVelocity *= 0.2f;
                        if (!positionEvent.landed) {
                            positionEvent.landed = true;
                        }
                        if (Math.abs(velocity.y) < 1.0f) {
                            velocity.y = 0.0f;
                            velocity.x = 0.0f;
                            positionEvent.angularVelocity = 0.0f;
                        }
                    }
                    // With a floor, z is kept at zero or below.
                    if (position.z > 0.0f) {
                        position.z = 0.0f;
                    }
                }
                // Scale grows as z goes negative: z 0 gives 1 and z -1 gives 1.5. Alpha stays 1
                // until life falls below 0.5, then fades; life 0.25 gives 0.5.
                positionEvent.scale = 1.0f - (positionEvent.position.z * 0.5f);
                positionEvent.alpha = Math.min(positionEvent.life * 2.0f, 1.0f);
            }
            // Writes indices 0 through 799 on every step, even after life runs out. The track
            // arrays must therefore hold at least 800 entries.
            float[] xs = track.xs;
            Vec3 current = positionEvent.position;
            xs[step] = current.x;
            track.ys[step] = current.y;
            track.zs[step] = current.z;
            track.rotations[step] = positionEvent.rotation;
            track.alphas[step] = positionEvent.alpha;
            track.scales[step] = positionEvent.scale;
            // -1 marks "not landed yet". The remaining life is captured once, at the first step
            // where landed is set, including step 0 if it was set on entry.
            if (track.landTime == -1.0f && positionEvent.landed) {
                track.landTime = positionEvent.life;
            }
            step++;
        }
        return track;
    }


    /**
     * Each key must be a String or the cast fails. Entries stored before an invalid value stay in
     * the map.
     */
    public void putAll(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            putTypedValue((String) entry.getKey(), entry.getValue());
        }
    }

    public void putTypedValue(String key, Object value) {
        // target must be the HashMap created for code 13.
        HashMap values = (HashMap) this.target;
        // A null value is kept as an explicit null mapping, so the key is still present.
        if (value == null) {
            values.put(key, null);
            return;
        }
        Class<?> type = value.getClass();
        // Exact class checks. Boxed scalars, String and their arrays are stored unchanged, and any
        // other class, such as Short or a List, is rejected.
        if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class  || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
            values.put(key, value);
        } else if (type == boolean[].class) {
            boolean[] source = (boolean[]) value;
            String tag = WorkData.TAG;
            Boolean[] boxed = new Boolean[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Boolean.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else if (type == byte[].class) {
            byte[] source = (byte[]) value;
            String tag = WorkData.TAG;
            Byte[] boxed = new Byte[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Byte.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else if (type == int[].class) {
            int[] source = (int[]) value;
            String tag = WorkData.TAG;
            Integer[] boxed = new Integer[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Integer.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else if (type == long[].class) {
            long[] source = (long[]) value;
            String tag = WorkData.TAG;
            Long[] boxed = new Long[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Long.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else if (type == float[].class) {
            float[] source = (float[]) value;
            String tag = WorkData.TAG;
            Float[] boxed = new Float[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Float.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else if (type == double[].class) {
            double[] source = (double[]) value;
            String tag = WorkData.TAG;
            Double[] boxed = new Double[source.length];
            for (int i = 0; i < source.length; i++) {
                boxed[i] = Double.valueOf(source[i]);
            }
            values.put(key, boxed);
        } else {
            // The unsupported key is reported together with its runtime type and is not stored.
            Dispatcher.throwIllegalArgumentTriple("Key ", key, " has invalid type ", type);
        }
    }

    /**
     * Reads the product list state with snapshot read observation switched off. The finally block
     * restores the previous snapshot and observer even if the read or cast throws. The single
     * state value then supplies both the items and the ItemLoader.
     */
    public static Cancellable resolveItem(CallbackAdapter2 callbackAdapter2, int index) {
        ProductRepository productRepository = (ProductRepository) callbackAdapter2.target;
        glb snapshot = SnapshotHelper.current();
        // The current read observer is saved before leaving observable mode so the restore can put
        // it back.
        Function1 readObserver = snapshot != null ? snapshot.e() : null;
        glb previous = SnapshotHelper.enterNonObservable(snapshot);
        ProductListState state;
        try {
            state = (ProductListState) ((MutableState) productRepository.state).getValue();
        } finally {
            SnapshotHelper.restoreNonObservable(snapshot, previous, readObserver);
        }
        return productRepository.itemFactory.create(index, state.items, productRepository.scope, new ItemLoader(index, state));
    }

    /**
     * Reports exactly two feature names to the WebView support boundary.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        // Boundary handlers are cast to their interfaces through ColorResolver.castTo before use.
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) ColorResolver.castTo(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = wmbi.getPorts();
        ProgressCallbackHolder[] holders = new ProgressCallbackHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler handler = ports[i];
            ProgressCallbackHolder progressCallbackHolder = new ProgressCallbackHolder();
            progressCallbackHolder.port = (WebMessagePortBoundaryInterface) ColorResolver.castTo(WebMessagePortBoundaryInterface.class, handler);
            holders[i] = progressCallbackHolder;
        }
        WebMessageData message = null;
        // When the payload feature is supported, payload type 0 is read as a string and 1 as an
        // array buffer. Any other type leaves message null and the listener is not called. Without
        // the feature, the legacy string data is used.
        if (WebViewFeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface wmpbi = (WebMessagePayloadBoundaryInterface) ColorResolver.castTo(
                    WebMessagePayloadBoundaryInterface.class, wmbi.getMessagePayload());
            switch (wmpbi.getType()) {
                case 0:
                    message = new WebMessageData(wmpbi.getAsString());
                    break;
                case 1:
                    message = new WebMessageData(wmpbi.getAsArrayBuffer());
                    break;
            }
        } else {
            message = new WebMessageData(wmbi.getData());
        }
        if (message != null) {
            // getOrCreatePeer returns the peer already attached to the reply proxy, or builds one
            // with PeerFactory, so one proxy maps to one ReplyProxy.
            IsomorphicObjectBoundaryInterface iobi = (JsReplyProxyBoundaryInterface) ColorResolver.castTo(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            ReplyProxy peer = (ReplyProxy) iobi.getOrCreatePeer(new PeerFactory(iobi, 3));
            ((MessageListener) this.target).onPostMessage(webView, message, sourceOrigin, isMainFrame, peer);
        }
    }

    /**
     * Karaoke and track events go to the panel's current listener. With no listener set, the event
     * is dropped.
     */
    @Override
    public void onKaraokeStart(Karaoke karaoke) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onKaraokeStart(karaoke);
        }
    }

    @Override
    public void onKaraokeUpdate(Karaoke karaoke) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onKaraokeUpdate(karaoke);
        }
    }

    @Override
    public void onKaraokeEnd(Karaoke karaoke) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onKaraokeEnd(karaoke);
        }
    }

    @Override
    public void onTrackChanged(ViewEntry te) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onTrackChanged(te);
        }
    }

    @Override
    public void onTrackSeek(ViewEntry te) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onTrackSeek(te);
        }
    }

    @Override
    public void onTrackStopped(ViewEntry te) {
        SectionClickListener listener = ((KaraokeListPanel) this.target).getListener();
        if (listener != null) {
            listener.onTrackStopped(te);
        }
    }

    /**
     * Resumes the coroutine with Unit whether the task succeeded, failed or was cancelled; the
     * task's result is never read.
     */
    @Override
    public void onComplete(Task task) {
        ((CancellableContinuation) this.target).resumeWith(Unit.INSTANCE);
    }

    /**
     * Cancels the delayed actions posted with this popup as their token.
     */
    @Override
    public void onMenuItemClick(MenuBuilder popup, MenuItem menuItem) {
        CascadingPopup cascadingPopup = (CascadingPopup) this.target;
        cascadingPopup.handler.removeCallbacksAndMessages(popup);
    }


    /**
     * Clears every pending callback, finds the popup among the cascade entries, and returns if it
     * is absent. It then posts a DeferredAction 200 ms later, tokened by the popup. For example,
     * with entries [A, B], popup A passes B and popup B passes null.
     */
    @Override
    public void onOptionChanged(MenuBuilder popup, MenuOption option) {
        PopupEntry nextEntry = null;
        CascadingPopup cascadingPopup = (CascadingPopup) this.target;
        cascadingPopup.handler.removeCallbacksAndMessages(null);
        ArrayList entries = cascadingPopup.entries;
        int size = entries.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (popup == ((PopupEntry) entries.get(i)).popup) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        int next = i + 1;
        if (next < entries.size()) {
            nextEntry = (PopupEntry) entries.get(next);
        }
        cascadingPopup.handler.postAtTime(new DeferredAction(1, this, nextEntry, option, popup), popup, SystemClock.uptimeMillis() + 200);
    }

    /**
     * The exploding flag is cleared before the observer receives the Explosion event.
     */
    @Override
    public void resetExplosion() {
        LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) this.target;
        liveBroadcastActivity2.getBinding().giftBoxContainer.exploding = false;
        liveBroadcastActivity2.eventObserver.onEvent(EffectType.Explosion, null, null);
    }

    @Override
    public void setScroll(float f, float f2) {
        ((LiveBroadcastActivity2) target).getBinding().giftBoxContainer.moveTo(f, f2);
    }

    @Override
    public void applyScale3(float f, float f2, float f3) {
    }

    /**
     * Does nothing once the activity is closing. The two counts reach updateUser in the reverse of
     * the order they arrive in.
     */
    @Override
    public void updateUserCoins(int i, int i2) {
        BaseLiveActivity baseLiveActivity = (BaseLiveActivity) target;
        if (baseLiveActivity.isClosing()) {
            return;
        }
        baseLiveActivity.applyUser(PurchaseUtils.updateUser(baseLiveActivity, baseLiveActivity.currentUser, i2, i));
    }

    /**
     * Runs in the view model's scope, so the coroutine is cancelled when that view model is
     * cleared.
     */
    @Override
    public void startTimer(long millis) {
        LiveBroadcastViewModel viewModel = ((BroadcastUiFragment) target).getBroadcastViewModel();
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, null,
                new CollabErrorEmitter(viewModel, millis, null), 3);
    }

    /**
     * Reschedules the timer task with the live list's current items, then posts an ActivityTask on
     * the gift box container after one second.
     */
    @Override
    public void refreshLiveList() {
        LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) target;
        ArrayList items = liveBroadcastActivity2.getBinding().liveListView.getItems();
        ((TimerTask2) liveBroadcastActivity2.timerTask.getValue()).schedule(items);
        liveBroadcastActivity2.getBinding().giftBoxContainer.postDelayed(new ActivityTask(liveBroadcastActivity2, 4), 1000L);
    }

    @Override
    public void stopBroadcast() {
        ((BroadcastUiFragment) target).getBroadcastViewModel().sendPendingIfEnabled();
    }

    /**
     * A StateFlow ignores a value equal to its current one, so reselecting the same index emits
     * nothing.
     */
    @Override
    public void setSelectedIndex(int i) {
        MutableStateFlow selectedIndex = ((BroadcastUiFragment) target).getBroadcastViewModel().selectedIndex;
        Integer idx = i;
        selectedIndex.setValue(idx);
    }

    @Override
    public void onRetry() {
        RetryDialog retryDialog = (RetryDialog) this.target;
        RetryDialogCompanion companion = RetryDialog.Companion;
        retryDialog.retry();
    }

    /**
     * Only checking selects a position; unchecking leaves the holder unchanged.
     */
    public void onItemChecked(int position, boolean checked) {
        ConfigHolder5 holder = (ConfigHolder5) this.target;
        if (checked) {
            holder.select(position);
        }
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onDismissed() {
    }

    /**
     * setFlags, setImageUri and setExtras change the builder created from the ClipData. The image
     * URI is stored as the link URI.
     */
    @Override
    public void setFlags(int flags) {
        ContentInfoApi31.setFlags((ContentInfo.Builder) target, flags);
    }

    @Override
    public void setImageUri(Uri uri) {
        ContentInfoApi31.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi31.setExtras((ContentInfo.Builder) target, bundle);
    }

    /**
     * Wraps the built ContentInfo. target is still the builder afterwards.
     */
    @Override
    public DropContent build() {
        return new DropContent(new ObjectHolder(((ContentInfo.Builder) target).build()));
    }

    /**
     * The comment itself is not read; only a Unit signal is sent, and only while the live app is
     * in the Livegame state.
     */
    @Override
    public void onLivegameComment(LiveComment liveComment) {
        BroadcastUiFragment broadcastUiFragment = (BroadcastUiFragment) target;
        if (broadcastUiFragment.getBroadcastViewModel().liveapp.state.getValue() instanceof LiveappState.Livegame) {
            broadcastUiFragment.getBroadcastViewModel().commentSignal.send(Unit.INSTANCE);
        }
    }

    @Override
    public void onCommentAdded(LiveComment liveComment) {
    }

    @Override
    public void onCommentRemoved(LiveComment liveComment) {
    }

    /**
     * Shows nothing until the own user is known. A user's own comment gets role NOTHING and
     * isOther false; any other commenter, for example id 42 against own id 7, gets SHOW_ALL.
     */
    @Override
    public void showProfileDialog(LiveComment liveComment) {
        BroadcastUiFragment broadcastUiFragment = (BroadcastUiFragment) target;
        User user = broadcastUiFragment.getBroadcastViewModel().user;
        if (user != null) {
            long commenterId = liveComment.userId;
            long ownId = user.id;
            boolean isOther = commenterId != ownId;
            ProfileRole profileRole = commenterId != ownId ? ProfileRole.SHOW_ALL : ProfileRole.NOTHING;
            ProfileDialogFactory factory = LiveProfileDialog.COMPANION;
            ViewerRole viewerRole = ViewerRole.WithBlock;
            ProfileDialogFactory.newInstanceDefault(factory, ownId, commenterId, viewerRole, liveComment, isOther, profileRole, false, false, 512).show(broadcastUiFragment.getParentFragmentManager(), "LiveProfileDialog");
        }
    }

    /**
     * Acts only in the Standby or Browser state. A new URL resets the browser state through a
     * compare-and-set retry loop, so a concurrent update is not overwritten, and then starts
     * loading it. The same URL skips the reload, and the panel is opened either way.
     */
    @Override
    public void openLiveappUrl(String url) {
        BroadcastUiFragment broadcastUiFragment = (BroadcastUiFragment) target;
        if ((broadcastUiFragment.getBroadcastViewModel().liveapp.state.getValue() instanceof LiveappState.Standby) || (broadcastUiFragment.getBroadcastViewModel().liveapp.state.getValue() instanceof LiveappState.Browser)) {
            BrowserViewModel bonusViewModel = broadcastUiFragment.getBonusViewModel();
            if (!((BrowserUiState) bonusViewModel.state.flow.getValue()).url.equals(url)) {
                MutableStateFlow mutableState = bonusViewModel.mutableState;
                Object value;
                do {
                    value = mutableState.getValue();
                } while (!mutableState.compareAndSet(value, BrowserUiState.copy((BrowserUiState) value, false, false, null, null, false, null, 55)));
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(bonusViewModel), null, null,
                        new WebPagePreviewLambda2(bonusViewModel, url, null, 0), 3);
            }
            bonusViewModel.setOpen(true);
        }
    }

    @Override
    public void showOfferWall(boolean rewarded) {
        // Progress is hidden before the closing check, so it is cleared even for a closing
        // activity.
        BaseLiveActivity baseLiveActivity = (BaseLiveActivity) this.target;
        baseLiveActivity.hideProgress();
        if (baseLiveActivity.isClosing()) {
            return;
        }
        // Without a reward, a message dialog is shown. With a reward, the offer wall opens with
        // the source recorded as video_rewarded.
        if (!rewarded) {
            String string = baseLiveActivity.getString(2131952118);
            DialogClickListener listener = new DialogClickListener(this, 4);
            baseLiveActivity.showMessage(string, listener, null, null);
            return;
        }
        AdDialogFragment adDialogFragment = new AdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("recommended_from", "video_rewarded");
        adDialogFragment.setArguments(bundle);
        DialogUtils.show(baseLiveActivity, adDialogFragment, "OfferWallDialog");
    }

    @Override
    public void onPlaybackStop() {
        ((BroadcastUiFragment) target).getBroadcastViewModel().playback.stop();
    }

    /**
     * Maps list-update callbacks onto RecyclerView adapter notifications: a for inserted ranges, v
     * for removed ranges, F for moves and C for changes with a payload.
     */
    @Override
    public void a(int position, int count) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = (androidx.recyclerview.widget.RecyclerView.Adapter) target;
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void v(int position, int count) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = (androidx.recyclerview.widget.RecyclerView.Adapter) target;
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void F(int fromPosition, int toPosition) {
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = (androidx.recyclerview.widget.RecyclerView.Adapter) target;
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void C(int position, int count, Object payload) {
        ((androidx.recyclerview.widget.RecyclerView.Adapter) target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void observeMembers(Object obj, Object obj2, MultiTypeHolder holder) {
        FanclubMembersActivity fanclubMembersActivity = (FanclubMembersActivity) this.target;
        // A negative current page ends paging: the holder is reset and the loading indicator
        // stops.
        if (fanclubMembersActivity.getCurrentPage() < 0) {
            holder.reset();
            fanclubMembersActivity.getBinding().memberList.setLoading(false);
            return;
        }
        // Both LiveData observers are registered under the activity's lifecycle before init is
        // called on the observer.
        DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(fanclubMembersActivity, 14);
        MemberObserver visibleObserver = new MemberObserver(fanclubMembersActivity, holder);
        delayedLifecycleObserver.visibleData.observe(fanclubMembersActivity, visibleObserver);
        MemberObserver statusObserver = new MemberObserver(holder, fanclubMembersActivity);
        delayedLifecycleObserver.statusData.observe(fanclubMembersActivity, statusObserver);
        delayedLifecycleObserver.init(fanclubMembersActivity, new LambdaSwitchDispatcher(fanclubMembersActivity, delayedLifecycleObserver,
    	12));
    }
}
