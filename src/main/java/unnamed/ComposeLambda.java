/*
 * A two-argument function object that serves two composable call sites, chosen by kind when it is
 * constructed: kind 0 comes from the list constructor and kind 1 from the Function0 constructor.
 * On invoke it casts the first argument to a Composer, passes the stored fields back out under
 * their original types, and always returns Unit.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. The fields content, state and extra hold different types per
     * kind, so the casts there are valid only for the matching kind.
     */
    public final int kind;
    public final Object content;
    public final Object state;
    public final Object extra;
    public final int changed;
    public final long key;
    public final ComposableLambda composer;

    public ComposeLambda(Function0 content, long key, ComposeState state, AnimationRunner extra, ComposableLambda composer, int flags) {
        kind = 1;
        this.content = content;
        this.key = key;
        this.state = state;
        this.extra = extra;
        this.composer = composer;
        this.changed = flags;
    }

    public ComposeLambda(ArrayList content, Modifier state, int changed, ItemSource source, long key, ComposableLambda composer, int flags) {
        kind = 0;
        this.content = content;
        this.state = state;
        this.changed = changed;
        this.extra = source;
        this.key = key;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object invoke, Object value) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) invoke;
                // The list branch always resolves the fixed key 199729 rather than the stored
                // changed value, which it passes separately as a plain argument.
                int changed = ColorResolver.resolveKey(199729);
                TextBindingAdapter.bindList((ArrayList) this.content, (Modifier) this.state, (int) this.changed, (ItemSource) this.extra, this.key, this.composer, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) invoke;
                int changed = ColorResolver.resolveKey(this.changed | 1);
                EventFlowUtils.render((Function0) this.content, this.key, (ComposeState) this.state, (AnimationRunner) this.extra, this.composer, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
