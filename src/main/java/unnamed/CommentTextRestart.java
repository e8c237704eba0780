package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of CommentPreviewKt.renderCommentText (DispatchLambda4 kind 24): composes the text again with the same arguments. */
public final class CommentTextRestart implements Function2<Composer, Integer, Unit> {
    private final CommentTextUiState state;
    private final Modifier modifier;
    private final int changed;
    private final int defaultFlags;

    public CommentTextRestart(CommentTextUiState state, Modifier modifier, int changed, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CommentPreviewKt.renderCommentText(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
