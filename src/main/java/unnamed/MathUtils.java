package unnamed;

import android.os.Handler;

import androidx.media3.common.util.Util;

import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The shrinker's merged holder of small numeric and flow helpers: Kotlin's coerceIn/roundToInt/
 * until, media3's Util.usToMs/postOrRun and kotlinx.coroutines' stateIn/receiveAsFlow/launchIn.
 * Each member hands on to the library function that its callers use.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** The modifier with its composed parts made for this composition (compose-ui's materializeModifier). */
    public static androidx.compose.ui.Modifier resolveModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampIndex(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }

    /** The flow shared as a read-only StateFlow (the library's stateIn answers its read-only state flow, StateFlowWrapper here). */
    public static <T> StateFlowWrapper<T> stateIn(Flow<? extends T> flow, CoroutineScope scope, SharingStarted started, T initialValue) {
        return new StateFlowWrapper<>(FlowKt.stateIn(flow, scope, started, initialValue));
    }

    public static <T> Flow<T> receiveAsFlow(ReceiveChannel<? extends T> channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    public static final byte[] EMPTY_BYTE_ARRAY = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;
    /** A switch showing checked; a toggle runs onToggle (LoginBonusLambda kind 0). */
    public static void ToggleSwitch(int changed, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function0 onToggle, androidx.compose.ui.Modifier modifier, boolean checked) {
        LoginBonusLambdaNames.toggleSwitch(changed, composer, onToggle, modifier, checked);
    }

    /** An empty spacer under modifier (LoginBonusLambda kind 0). */
    public static void renderPlaceholder(int changed, int defaults, androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        LoginBonusLambdaNames.placeholder(changed, defaults, composer, modifier);
    }
}
