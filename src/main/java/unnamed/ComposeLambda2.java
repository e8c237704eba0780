package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A merged lambda of three arguments (its target and kind). Written for kind 16, the live comment card's content
 * in its flow row (CommentPreviewKt.renderCommentCard), and kind 1, the group chat room's page callback
 * (PagedSourceLoader kind 1: the load's params, its outcome and the page, to GroupchatSendViewModel.onPageLoaded);
 * the files of its other kinds (3, 4) are left out, and their kinds are in no file.
 */
public final class ComposeLambda2 implements Function3<Object, Object, Object, Unit> {
    public final Object target;
    public final int kind;

    public ComposeLambda2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Object composerArg, Object changed) {
        switch (this.kind) {
            case 1:
                ((GroupchatSendViewModel) this.target).onPageLoaded(scope, composerArg, changed);
                return Unit.INSTANCE;
            case 16:
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changed;
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    CommentCardContentKt.LiveUserCommentCardContent((LiveUserCommentUiState) this.target, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ComposeLambda2 kind " + this.kind + " is in no built file");
        }
    }
}
