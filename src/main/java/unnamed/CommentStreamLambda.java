/*
 * Function1 whose behaviour is chosen by caseIndex, working over a comment repository and a
 * consumer callback. Case 0 takes a list index, fetches that item and passes it to the callback
 * only if it is an ItemComment. Case 1 and the default fill a lazy-list builder with one indexed
 * entry per repository item, then a trailing entry. The default picks that trailing entry from the
 * repository's append state.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import tv.quasalia.service.data.livearchive.comment.ItemComment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentStreamLambda implements Function1 {
    public final int caseIndex;
    public final CommentRepository source;
    public final Function1 consumer;

    public CommentStreamLambda(CommentRepository repository, Function1 callback, int i) {
        this.caseIndex = i;
        this.source = repository;
        this.consumer = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.consumer;
        CommentRepository commentRepository = this.source;
        ItemComment itemComment = null;
        switch (i) {
            case 0:
                // A null item or any item that is not an ItemComment is skipped, so the callback
                // only ever receives item comments.
                Object item = commentRepository.getItem((Integer) obj);
                if (item instanceof ItemComment) {
                    itemComment = (ItemComment) item;
                }
                if (itemComment != null) {
                    callback.invoke(itemComment);
                }
                return unit;
            case 1: {
                LazyListBuilder builder = (LazyListBuilder) obj;
                builder.getClass();
                int count = commentRepository.getItemCount();
                LoadCommentsAction action = new LoadCommentsAction(commentRepository, callback, 0);
                // Registers count entries, each rendered by a composable wrapping
                // LoadCommentsAction in mode 0, followed by one entry built from ShowDialogAction.
                LazyListBuilder.addIndexedItemWithType(builder, count, null, ComposableLambdaKt.composableLambdaInstance(1988811917, true, action), 6);
                ShowDialogAction dialogAction = new ShowDialogAction(commentRepository, 1);
                LazyListBuilder.addItemWithKey(builder, null, ComposableLambdaKt.composableLambdaInstance(1211504452, true, dialogAction), 3);
                return unit;
            }
            default: {
                LazyListBuilder builder = (LazyListBuilder) obj;
                builder.getClass();
                int count = commentRepository.getItemCount();
                LoadCommentsAction action = new LoadCommentsAction(commentRepository, callback, 1);
                LazyListBuilder.addIndexedItemWithType(builder, count, null, ComposableLambdaKt.composableLambdaInstance(-122667478, true, action), 6);
                // The trailing entry depends on the append state: none when empty, the shared
                // loading item while loading, and a ShowDialogAction entry on error.
                BooleanHolderBase state = commentRepository.getUiState().appendState;
                if (!(state instanceof ChatStateEmpty)) {
                    if (state instanceof ChatStateLoading) {
                        LazyListBuilder.addItemWithKey(builder, null, NoOpAction.loadingItem, 3);
                    } else if (state instanceof ChatStateError) {
                        ShowDialogAction dialogAction = new ShowDialogAction(commentRepository, 3);
                        LazyListBuilder.addItemWithKey(builder, null, ComposableLambdaKt.composableLambdaInstance(528493395, true, dialogAction), 3);
                    } else {
                        // A state of any other class reaches the no-branch helper; if that call
                        // returns, invoke returns null instead of Unit.
                        ConfigurableDispatcher.throwNoWhenBranch();
                        unit = null;
                    }
                }
                return unit;
            }
        }
    }
}
