/*
 * Holds loaded content in Compose snapshot state and renders it through a settings lambda. update
 * sends a new LoadedContent for a target through a MutationQueue, so updates run one at a time.
 * Content reads the state and draws only once a value is present.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class ContentStateHolder implements ContentSource2 {

    public final ComposableLambda settings;
    public final MutationQueue mutex;
    public final MutableState content;

    public ContentStateHolder(ComposableLambda settings) {
        this.settings = settings;
        this.mutex = new MutationQueue();
        // Starts as null, so Content draws nothing until a LoadedContent is stored. Structural
        // equality means that storing an equal value does not count as a change.
        this.content = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object update(ContentTarget contentTarget, LambdaContinuation continuation) {
        // When the mutation has to wait, COROUTINE_SUSPENDED is returned unchanged so that the
        // caller suspends. Otherwise the work finished inline and Unit is returned.
        Object result = MutationQueue.mutate(this.mutex,new MutationTask(this, new LoadedContent(contentTarget),null,3), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void Content(Function0 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(723898654);
        // Bit 32 marks this holder as changed and 16 as unchanged. For example, an unchanged
        // holder with changed = 2 gives 16 | 2 = 18, the only value that passes false to
        // shouldExecute.
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            LoadedContent loadedContent = (LoadedContent) ((SnapshotState) this.content).getValue();
            // With no content yet, the group is closed early and a restart with mode 0 is
            // registered, so Content runs again on recomposition.
            if (loadedContent == null) {
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new ContentRestart(this, content, changed, 0));
                    return;
                }
                return;
            }
            this.settings.RenderContent(loadedContent, loadedContent.target, content, composerImpl, (Integer) 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope lets Compose call Content again with the same arguments when state it
        // read changes.
        ScopeUpdateScope endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new ContentRestart(this, content, changed, 1));
        }
    }

}
