/*
 * Stores every argument of one ComposableContent.render call and repeats that call each time it is
 * invoked with a Composer and an Integer. The same render call can therefore run again with a
 * fresh Composer while all other inputs stay fixed. Invoking it always returns Unit.
 */
package unnamed;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final boolean isEnabled;
    public final Function0 owner;
    public final Modifier config;
    public final long durationNanos;
    public final ScrollState pivot;
    public final WindowFlags anchor;
    public final ActionCreator contentScope;
    public final long startNanos;
    public final float scale;
    public final ComposableLambda shape;
    public final int flags;

    public ComposableLambdaWrapper(boolean isEnabled, Function0 owner, Modifier config, long durationNanos, ScrollState pivot, WindowFlags anchor, ActionCreator contentScope, long startNanos, float scale, ComposableLambda shape, int flags) {
        this.isEnabled = isEnabled;
        this.owner = owner;
        this.config = config;
        this.durationNanos = durationNanos;
        this.pivot = pivot;
        this.anchor = anchor;
        this.contentScope = contentScope;
        this.startNanos = startNanos;
        this.scale = scale;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The lowest bit is set before the flags go through ColorResolver.F0, so stored flags of 6
        // become 7.
        int changedFlags = ColorResolver.F0(this.flags | 1);
        ComposableContent.render(this.isEnabled, this.owner, this.config, this.durationNanos, this.pivot, this.anchor, this.contentScope, this.startNanos, this.scale, this.shape, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
