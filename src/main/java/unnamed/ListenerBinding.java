/*
 * Compose modifier node that keeps itself registered in its host's stage list while attached.
 * Attaching re-registers it, and detaching removes it.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class ListenerBinding extends Modifier.Node {
    public SequentialStageRunner host;

    @Override
    public final void onAttach() {
        SequentialStageRunner stageRunner = this.host;
        if (stageRunner != null) {
            // Removing before adding keeps the node from being listed twice when it attaches
            // again.
            stageRunner.stages.remove(this);
        }
        if (stageRunner != null) {
            stageRunner.stages.add(this);
        }
        this.host = stageRunner;
    }

    @Override
    public final void onDetach() {
        SequentialStageRunner stageRunner = this.host;
        if (stageRunner != null) {
            stageRunner.stages.remove(this);
        }
    }

    @Override
    public final boolean isDismissable() {
        return false;
    }
}
