package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of CommentPreviewKt.renderBadges (SwitchLambda5 kind 29): composes the name with its badges again with the same arguments. */
public final class CommentBadgesRestart implements Function2<Composer, Integer, Unit> {
    private final LiveCommentNameUiState state;
    private final InlineContent badgeContent;
    private final Modifier modifier;
    private final int changed;

    public CommentBadgesRestart(LiveCommentNameUiState state, InlineContent badgeContent, Modifier modifier, int changed) {
        this.state = state;
        this.badgeContent = badgeContent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CommentPreviewKt.renderBadges(state, badgeContent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
