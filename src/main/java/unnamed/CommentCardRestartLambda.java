package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of CommentPreviewKt.renderCommentCard: composes the card again with the same arguments. */
public final class CommentCardRestartLambda implements Function2<Composer, Integer, Unit> {
    private final LiveUserCommentUiState state;
    private final Modifier modifier;
    private final long userColor;
    private final int changed;

    public CommentCardRestartLambda(LiveUserCommentUiState state, Modifier modifier, long userColor, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.userColor = userColor;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CommentPreviewKt.renderCommentCard(state, modifier, userColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
