package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Merged static helper. The Compose members its callers use: materializing a modifier for the
 * node being emitted (ComposedModifierKt.materializeModifier, under its several call names) and
 * spring with the compiled default mask.
 */
public final class FetchHandler {
    private FetchHandler() {
    }

    /** The label text style of a row: the Material theme's labelLarge. */
    public static androidx.compose.ui.text.TextStyle labelStyle(Composer composer) {
        return androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.$stable).getLabelLarge();
    }

    /** A row's item menu (ItemMenus.itemMenu) in its compiled form. */
    public static void itemMenu(boolean expanded, java.util.List items, Object selected, kotlin.jvm.functions.Function0 onDismiss, Modifier modifier,
            kotlin.jvm.functions.Function3 label, kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed) {
        ItemMenus.itemMenu(expanded, items, selected, onDismiss, modifier, label, onSelect, composer, changed);
    }

    /** kotlinx's Flow.launchIn: collects the flow in the scope. */
    public static kotlinx.coroutines.Job launchIn(Flow<?> flow, kotlinx.coroutines.CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }

    /** The modifier with its composed parts resolved in this composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier resolveModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier composedModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier z0(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier applyModifier(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier modifierFor(Composer composer, Modifier modifier) {
        return materialize(composer, modifier);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bits mark defaulted arguments. */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(
                (mask & 1) != 0 ? Spring.DampingRatioNoBouncy : dampingRatio,
                (mask & 2) != 0 ? Spring.StiffnessMedium : stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** kotlinx receiveAsFlow: the channel's elements as a Flow, each received by one collector. */
    public static Flow asFlow(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    /**
     * A trailing-edge debounce on the main thread: each run of the returned Runnable drops the
     * task's pending post and posts it again delayMs later, so a burst of triggers runs the task
     * once, delayMs after the last of them.
     */
    public static Runnable debounce(long delayMs, Runnable task) {
        Handler handler = new Handler(Looper.getMainLooper());
        return () -> {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayMs);
        };
    }

    /** A new unlocked coroutine mutex (kotlinx Mutex(false)). */
    public static kotlinx.coroutines.sync.Mutex newLock() {
        return kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }

    /** kotlinx's Flow.stateIn(scope, started, initial) as the Java view models hold it (BoolStateHolder). */
    public static BoolStateHolder stateIn(Flow<?> flow, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.flow.SharingStarted started, Object initial) {
        return new BoolStateHolder(FlowKt.stateIn((Flow<Object>) flow, scope, started, initial));
    }

    /** kotlinx's Flow.stateIn(scope, started, initial) of a repository's flow source (FormViewModel's uiState). */
    public static BoolStateHolder asStateHolder(Flow<?> flow, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.flow.SharingStarted started, Object initial) {
        return stateIn(flow, scope, started, initial);
    }

    /** kotlinx's Flow.stateIn(scope, started, initial) as the Kotlin view models hold it (a BoolStateHolder, a StateFlow). */
    public static <T> BoolStateHolder<T> toStateFlow(Flow<? extends T> flow, kotlinx.coroutines.CoroutineScope scope, kotlinx.coroutines.flow.SharingStarted started, T initial) {
        return new BoolStateHolder<T>(FlowKt.stateIn(flow, scope, started, initial));
    }

    /** kotlinx's Flow.distinctUntilChanged: a watched snapshot's values passed on once per change. */
    public static <T> Flow<T> adapt(Flow<T> flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
