package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The comment name line's restart lambda (SwitchLambda2 kind 17, which stays out): recomposes
 * CommentPreviewKt's name line with the same state and modifier.
 */
public final class CommentNameRestart implements Function2 {
    public final LiveCommentNameUiState commentState;
    public final Modifier modifier;

    public CommentNameRestart(LiveCommentNameUiState commentState, Modifier modifier) {
        this.commentState = commentState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        CommentPreviewKt.renderTextLine(commentState, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
