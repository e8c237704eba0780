package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of CommentPreviewKt.renderLabel: composes the label again with the same arguments. */
public final class LabelRestartLambda implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final Modifier modifier;
    private final long color;
    private final int changed;

    public LabelRestartLambda(String label, Modifier modifier, long color, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CommentPreviewKt.renderLabel(RecomposeScopeImplKt.updateChangedFlags(changed | 1), color, composer, modifier, label);
        return Unit.INSTANCE;
    }
}
