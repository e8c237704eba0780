/*
 * Gathers many small helpers behind one class whose instances implement several interfaces; kind
 * changes behaviour only in resolve and toString. Static helpers queue and await timeouts on a
 * shared heap ordered by deadline and watched by a daemon thread, build an event-details Intent
 * and dialog fragments, log view events through the Facebook SDK after normalizing their value
 * parameter, and render a Drawable or an Icon in Compose. The timeout pair shares TimeoutNode's
 * queue, condition and watchdog sentinel: scheduleTimeout inserts and signals, and awaitTimeout
 * waits and removes expired heads.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.service.data.LimitedFeature;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.Flow;

public final class UtilityHub implements DataSource, Resolver3, SizeCalculator, Codec, ScaleFactor, KeyLookup, HostResolver, ReceiverHolder {
    public static final UtilityHub ZERO_INDEX_HELPER = new UtilityHub(0);
    public static final UtilityHub ONE_INDEX_HELPER = new UtilityHub(1);
    public static final AndroidAutofillType FACTORY_ONE = new AndroidAutofillType(1);
    public static final AndroidAutofillType FACTORY_TWO = new AndroidAutofillType(2);
    /**
     * With kind 3, resolve builds a BroadcastDispatcher from an Executor; the other shared
     * instances take the SetHolder branch.
     */
    public static final UtilityHub THREE_INDEX_HELPER = new UtilityHub(3);
    public static final UtilityHub FOUR_INDEX_HELPER = new UtilityHub(4);
    public static final UtilityHub FIVE_INDEX_HELPER = new UtilityHub(5);
    public static final UtilityHub SIX_INDEX_HELPER = new UtilityHub(6);
    public static final UtilityHub SEVEN_INDEX_HELPER = new UtilityHub(7);
    public static final UtilityHub EIGHT_INDEX_HELPER = new UtilityHub(8);
    public static final UtilityHub NINE_INDEX_HELPER = new UtilityHub(9);
    public final int kind;

    public UtilityHub(int i) {
        this.kind = i;
    }

    /**
     * Works out the node's absolute deadline, pushes the node onto the shared heap, and wakes the
     * watchdog when the node became the earliest. The watchdog thread and its sentinel are created
     * on the first call.
     */
    public static final void scheduleTimeout(TimeoutNode node) {
        if (TimeoutNode.watchdog == null) {
            TimeoutNode.watchdog = new TimeoutNode();
            Thread thread = new WatchdogThread("Okio Watchdog");
            // A daemon thread does not keep the process alive once the other threads end.
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        long timeoutNanos = node.timeoutNanos;
        boolean hasDeadline = node.hasDeadline;
        // With both set, the earlier one wins: a 5 s timeout and a deadline 3 s away give now + 3
        // s.
        if (timeoutNanos != 0 && hasDeadline) {
            node.deadlineNanos = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            node.deadlineNanos = nanoTime + timeoutNanos;
        } else {
            // With neither a timeout nor a deadline, Errors.unreachable is called and the node is
            // not queued.
            if (!hasDeadline) {
                Errors.unreachable();
                return;
            }
            node.deadlineNanos = node.deadlineNanoTime();
        }
        TimeoutQueue lruBucket = TimeoutNode.queue;
        // The heap is 1-based (awaitTimeout reads items[1]), so the new node goes at index size;
        // once size equals the array length that index is out of bounds, which is why the array
        // doubles: length 8 at size 8 grows to 16.
        int size = lruBucket.size + 1;
        lruBucket.size = size;
        TimeoutNode[] items = (TimeoutNode[]) lruBucket.items;
        // Grow the backing array when it is full.
        if (size == items.length) {
            TimeoutNode[] grown = new TimeoutNode[size * 2];
            System.arraycopy(items, 0, grown, 0, items.length);
            lruBucket.items = grown;
        }
        lruBucket.insertAt(size, node);
        // Wake the watchdog when the new node became the earliest deadline.
        if (node.heapIndex == 1) {
            TimeoutNode.condition.signal();
        }
    }

    /**
     * Returns the expired head after removing it from the heap, the watchdog sentinel when the
     * heap stayed empty for a full idle period, or null when the caller should look again.
     */
    public static TimeoutNode awaitTimeout() throws InterruptedException {
        TimeoutQueue lruBucket = TimeoutNode.queue;
        TimeoutNode node = ((TimeoutNode[]) lruBucket.items)[1];
        if (node == null) {
            long nanoTime = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.idleMillis, TimeUnit.MILLISECONDS);
            // Returns null if a node arrived or the wait ended before idleNanos passed, for
            // example through a signal; only a full idle period with the heap still empty yields
            // the sentinel.
            return (((TimeoutNode[]) lruBucket.items)[1] != null || System.nanoTime() - nanoTime < TimeoutNode.idleNanos) ? null : TimeoutNode.watchdog;
        }
        long nanoTime2 = System.nanoTime();
        long j = node.deadlineNanos - nanoTime2;
        // Waits only until the head's deadline and then returns null rather than the node, because
        // another node may have become the head in the meantime.
        if (j > 0) {
            TimeoutNode.condition.await(j, TimeUnit.NANOSECONDS);
            return null;
        }
        // The head is past its deadline, so it leaves the heap before being returned and is handed
        // out once.
        lruBucket.remove(node);
        node.status = 2;
        return node;
    }

    /**
     * Puts the event id and page under the extras keys event_id and page; the activity only serves
     * as the Intent's context, and nothing is started here.
     */
    public static Intent newEventDetailsIntent(androidx.fragment.app.FragmentActivity activity, long j, EventDetailsPage page) {
        Intent intent = new Intent(activity, EventDetailsActivity.class);
        intent.putExtra("event_id", j);
        intent.putExtra("page", page);
        return intent;
    }

    /**
     * Does nothing while the crash shield marks this class as crashing, and any throwable inside
     * goes to the shield instead of propagating. Parameters are built from the event and both
     * views, have _valueToSum normalized, and are then posted as a LogEventRunnable to the SDK
     * executor.
     */
    public static final void logViewEvent(BaseEvent baseEvent, View view, View view2) {
        if (CrashShieldHandler.isObjectCrashing(UtilityHub.class)) {
            return;
        }
        try {
            baseEvent.getClass();
            String eventName = baseEvent.eventName;
            FanclubLogger logger = LiveGameRepository.logger;
            Bundle bundle = FanclubLogger.buildParams(baseEvent, view, view2);
            ZERO_INDEX_HELPER.normalizeValueToSum(bundle);
            com.facebook.FacebookSdk.getExecutor().execute(new LogEventRunnable(eventName, bundle, 0));
        } catch (Throwable th2) {
            CrashShieldHandler.handleThrowable(th2, UtilityHub.class);
        }
    }

    /**
     * Stores the feature and the level through the fragment's property delegates, at descriptor
     * indexes 0 and 1.
     */
    public static LimitedFeatureDialogFragment newLimitedFeatureDialog(LimitedFeature limitedFeature, int i) {
        LimitedFeatureDialogFragment limitedFeatureDialogFragment = new LimitedFeatureDialogFragment();
        KProperty[] propertyDescriptorArr = LimitedFeatureDialogFragment.propertyDescriptors;
        limitedFeatureDialogFragment.feature.setValue(limitedFeatureDialogFragment, propertyDescriptorArr[0], limitedFeature);
        limitedFeatureDialogFragment.level.setValue(limitedFeatureDialogFragment, propertyDescriptorArr[1], Integer.valueOf(i));
        return limitedFeatureDialogFragment;
    }

    /**
     * The getClass calls make a null first or second string throw NullPointerException; the other
     * strings may be null. Each value is written through its property delegate at descriptor
     * indexes 0 to 7 in turn.
     */
    public static DialogConstants newDialog(int i, String str, String str2, String str3, String str4, boolean z, Bundle bundle, boolean z2) {
        str.getClass();
        str2.getClass();
        DialogConstants dialogConstants = new DialogConstants();
        KProperty[] propertyDescriptorArr = DialogConstants.propertyDescriptors;
        dialogConstants.code.setValue(dialogConstants, propertyDescriptorArr[0], Integer.valueOf(i));
        dialogConstants.first.setValue(dialogConstants, propertyDescriptorArr[1], str);
        dialogConstants.second.setValue(dialogConstants, propertyDescriptorArr[2], str2);
        dialogConstants.third.setValue(dialogConstants, propertyDescriptorArr[3], str3);
        dialogConstants.fourth.setValue(dialogConstants, propertyDescriptorArr[4], str4);
        dialogConstants.flag1.setValue(dialogConstants, propertyDescriptorArr[5], Boolean.valueOf(z));
        dialogConstants.extras.setValue(dialogConstants, propertyDescriptorArr[6], bundle);
        dialogConstants.flag2.setValue(dialogConstants, propertyDescriptorArr[7], Boolean.valueOf(z2));
        return dialogConstants;
    }

    /**
     * The 2 bit of the mask blanks the first string and the 32 bit clears flag1, while code 0, an
     * empty fourth string, a fresh Bundle and flag2 true are fixed. Mask 34 gives "" and flag1
     * false; mask 0 keeps str and sets flag1 true. A null utilityHub throws NullPointerException.
     */
    public static DialogConstants newDialogWithDefaults(UtilityHub utilityHub, String str, String str2, String str3, int i) {
        String str4;
        if ((i & 2) != 0) {
            str4 = "";
        } else {
            str4 = str;
        }
        boolean z = (i & 32) == 0;
        Bundle bundle = new Bundle();
        utilityHub.getClass();
        return newDialog(0, str4, str2, str3, "", z, bundle, true);
    }

    @Override
    public final Class getPayloadClass() {
        return InputStream.class;
    }

    @Override
    public final Flow createCollector(ByteSource byteSource) {
        return new EmptyFlowCollector();
    }

    @Override
    public final long divideFloats(long j, long j2) {
        int i = ScaleConstants.FLAGS;
        // Each long packs two floats, one in the high 32 bits and one in the low; the result
        // divides j2's halves by j's, so j (2, 4) and j2 (6, 8) give (3, 2).
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }

    @Override
    public final Collection collectDeferred(Deferred deferred) {
        // Throws NullPointerException for null, unlike collectDeferredEntries and
        // collectDeferredValues, which return the empty list for any input.
        deferred.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final Collection collectDeferredEntries(Deferred deferred) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object decode(byte[] bArr) {
        // The stream reads the given array without copying it, so later changes to the bytes show
        // through.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public final Collection collectDeferredValues(Deferred deferred) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object get() {
        return new BufferHolder();
    }

    @Override
    public final Collection collectAnnotated(AnnotationOwner annotationOwner, Deferred deferred) {
        annotationOwner.getClass();
        deferred.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object scale(ValueHolder valueHolder, float f) {
        // Rounds the measured value times the factor to the nearest whole number: 10.4 at factor
        // 1.5 gives 15.6, which rounds to 16.
        return Math.round(MathUtils.measure(valueHolder) * f);
    }

    /**
     * A null host fails at getClass and is rethrown unchanged. A NullPointerException from the
     * inner try becomes an UnknownHostException carrying it as cause, and an UnknownHostException
     * escapes without being declared.
     */
    @Override
    public final List lookup(final String str) {
        try {
            str.getClass();
            try {
                InetAddress[] allByName = InetAddress.getAllByName(str);
                allByName.getClass();
                return l20.B0(allByName);
            } catch (NullPointerException e) {
                Throwable unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Replaces a string _valueToSum with its number as a double, using 0.0 when no number is found
     * or parsing fails, then sets _is_fb_codeless to "1" whether or not the value was present.
     * Both steps are skipped while the crash shield flags this instance.
     */
    public final void normalizeValueToSum(Bundle bundle) {
        double d;
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            String string = bundle.getString("_valueToSum");
            if (string != null) {
                // Flag 8 is Pattern.MULTILINE. The first run of digits with an optional sign and
                // dot or comma separators is taken, so "USD 1,234.50" yields "1,234.50", which a
                // US-locale NumberFormat parses as 1234.5.
                Matcher matcher = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8).matcher(string);
                if (matcher.find()) {
                    String group = matcher.group(0);
                    Locale locale = null;
                    try {
                        locale = com.facebook.FacebookSdk.getApplicationContext().getResources().getConfiguration().locale;
                    } catch (Exception unused) {
                    }
                    try {
                        if (locale == null) {
                            locale = Locale.getDefault();
                            locale.getClass();
                        }
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
                        d = numberFormat.parse(group).doubleValue();
                    } catch (ParseException unused2) {
                        d = 0.0d;
                    }
                } else {
                    d = 0.0d;
                }
                bundle.putDouble("_valueToSum", d);
            }
            bundle.putString("_is_fb_codeless", "1");
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

    public void renderDrawable(Drawable drawable, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(257732500);
        // The change mask gains 4 when the drawable changed and 2 otherwise, so input that has not
        // changed lets shouldExecute skip the body.
        int i2 = (composerImpl.changed(drawable) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Modifier paddingUniform = UiBuilders.paddingUniform(Modifier.Companion, Spacing.defaultPadding);
            boolean changed = composerImpl.changed(drawable);
            Object nextSlot = composerImpl.rememberedValue();
            // The draw callback is remembered across recompositions and rebuilt only when the
            // drawable changed or the slot is still empty.
            if (changed || nextSlot == ComposeDefaults.DEFAULT_POOL) {
                nextSlot = new CallbackDispatcher3(drawable, 14);
                composerImpl.updateRememberedValue(nextSlot);
            }
            BoxKt.Box(FanclubChatController.drawBehind(paddingUniform, (Function1) nextSlot), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeAction(this, drawable, i, 11));
        }
    }

    /**
     * Loads the icon's drawable with the current Context and draws it through renderDrawable;
     * nothing is drawn when loading yields null.
     */
    public void renderIcon(Icon icon, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2116504409);
        int i2 = (composerImpl.changed(icon) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The loaded drawable stays cached until the icon or the Context instance changes, so
            // loadDrawable does not run on every recomposition.
            boolean changedInstance = composerImpl.changedInstance(icon) | composerImpl.changedInstance(context);
            Object nextSlot = composerImpl.rememberedValue();
            if (changedInstance || nextSlot == ComposeDefaults.DEFAULT_POOL) {
                nextSlot = icon.loadDrawable(context);
                composerImpl.updateRememberedValue(nextSlot);
            }
            Drawable drawable = (Drawable) nextSlot;
            if (drawable == null) {
                // The restart group opened above must still be closed before this early return, or
                // the composer's groups would be left unbalanced.
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new IconRecomposeAction(this, icon, i, 0));
                    return;
                }
                return;
            }
            renderDrawable(drawable, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new IconRecomposeAction(this, icon, i, 1));
        }
    }

    @Override
    public final Object resolve(MediaPeriodQueueTracker mediaPeriodQueueTracker) {
        switch (this.kind) {
            case 3:
                // Kind 3 needs an Executor registered under DispatcherType, and getClass throws
                // NullPointerException if none comes back.
                Object instance = mediaPeriodQueueTracker.getInstance(new ClassKey(DispatcherType.class, Executor.class));
                instance.getClass();
                return BroadcastDispatcher.create((Executor) instance);
            default:
                return new SetHolder(mediaPeriodQueueTracker.getSetOf(ClassKey.of(BigIntValue.class)));
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 6:
                return "coil.request.NullRequestData";
            case 28:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it cannot fail; the throwable passed in, checked or
        // not, is thrown as it is.
        throw (T) thrown;
    }
}
