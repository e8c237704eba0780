/*
 * Supplies a default LoadStates value and a composable helper that remembers a CommentRepository
 * for a Flow and registers two collection effects for it. The repository is rebuilt only when the
 * passed flow changes, and each effect block is rebuilt only when the repository instance changes.
 * Remembered slots are read by position inside fixed-key groups, so the order and balance of the
 * start and end calls must stay as written.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlinx.coroutines.flow.Flow;

public abstract class StateProviderKt {
    public static final LoadStates defaultStyle;

    static {
        ChatStateEmpty chatStateEmpty = new ChatStateEmpty(false);
        // A single ChatStateEmpty(false) instance fills both of the last two slots; the first slot
        // is the loading state.
        defaultStyle = new LoadStates(ChatStateLoading.INSTANCE, chatStateEmpty, chatStateEmpty);
    }

    /**
     * Must be called during composition with a ComposerImpl, since the composer is cast directly;
     * a null flow throws a NullPointerException.
     */
    public static final CommentRepository rememberTransition(Flow flowCollectable, Composer composer) {
        flowCollectable.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(388053246);
        composerImpl.startReplaceableGroup(1046463091);
        boolean changed = composerImpl.changed(flowCollectable);
        Object t = composerImpl.rememberedValue();
        // DEFAULT_POOL is the marker for a slot that holds no remembered value yet, so the first
        // composition always creates the repository.
        if (changed || t == ComposeDefaults.DEFAULT_POOL) {
            t = new CommentRepository(flowCollectable);
            composerImpl.updateRememberedValue(t);
        }
        CommentRepository commentRepository = (CommentRepository) t;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceableGroup(1046463169);
        EffectKey effectKey = EffectKey.INSTANCE;
        boolean firstChanged = composerImpl.changedInstance(effectKey) | composerImpl.changedInstance(commentRepository);
        Object firstEffect = composerImpl.rememberedValue();
        if (firstChanged || firstEffect == ComposeDefaults.DEFAULT_POOL) {
            // The two effects differ only in their last argument, 0 here and 1 below, and share
            // the same repository.
            firstEffect = new CollectionCoroutine(commentRepository, (Continuation2) null, 0);
            composerImpl.updateRememberedValue(firstEffect);
        }
        EffectBlock firstBlock = (EffectBlock) firstEffect;
        composerImpl.endReplaceGroup();
        // Each block is handed to Constants2.i with the repository as its key, right after its own
        // group is closed.
        Constants2.i(composerImpl, firstBlock, commentRepository);
        composerImpl.startReplaceableGroup(1046463438);
        boolean secondChanged = composerImpl.changedInstance(effectKey) | composerImpl.changedInstance(commentRepository);
        Object secondEffect = composerImpl.rememberedValue();
        if (secondChanged || secondEffect == ComposeDefaults.DEFAULT_POOL) {
            secondEffect = new CollectionCoroutine(commentRepository, (Continuation2) null, 1);
            composerImpl.updateRememberedValue(secondEffect);
        }
        EffectBlock secondBlock = (EffectBlock) secondEffect;
        composerImpl.endReplaceGroup();
        Constants2.i(composerImpl, secondBlock, commentRepository);
        // Closes the outer group opened first, after all three inner groups have been ended.
        composerImpl.endReplaceGroup();
        return commentRepository;
    }
}
