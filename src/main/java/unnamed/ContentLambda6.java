/*
 * Stores the full argument list of one composable call and, when invoked with a Composer and an
 * Integer, replays it by calling ComposeUtils2.LabeledContent with the same values, then returns
 * Unit.INSTANCE. The Integer argument is only null-checked, so the call's flags come solely from
 * the two stored int fields.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    public final Function0 scope;
    public final ComposableLambda stateHolder;
    public final Modifier modifierSource;
    public final Function2 onClick;
    public final Function2 onLongClick;
    public final Function2 onDismiss;
    public final ActionCreator shape;
    public final long background;
    public final long contentColor;
    public final long borderColor;
    public final long elevation;
    public final ComposeState textStyle;
    /**
     * Flag words captured at construction; invoke() never writes them, so every replay derives its
     * flags from the same two values.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda6(Function0 scope, ComposableLambda stateHolder, Modifier modifierSource, Function2 onClick, Function2 onLongClick, Function2 onDismiss, ActionCreator shape, long background, long contentColor, long borderColor, long elevation, ComposeState textStyle, int changedFlags, int defaultFlags) {
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.modifierSource = modifierSource;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.shape = shape;
        this.background = background;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed flags get their lowest bit forced on before
        // ColorResolver.updateFlags, e.g. 4 becomes 5 and 5 stays 5; the default flags pass
        // through without that change.
        int changed = ColorResolver.updateFlags(this.changedFlags | 1);
        int defaults = ColorResolver.updateFlags(this.defaultFlags);
        // Arguments keep the constructor's order, with the composer and both derived flag words
        // appended last.
        ComposeUtils2.LabeledContent(this.scope, this.stateHolder, this.modifierSource, this.onClick, this.onLongClick, this.onDismiss, this.shape, this.background, this.contentColor, this.borderColor, this.elevation, this.textStyle, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
