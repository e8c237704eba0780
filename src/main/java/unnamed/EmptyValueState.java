/*
 * A Compose modifier node whose default result is always the shared EmptyResult instance.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class EmptyValueState extends Modifier.Node implements DefaultResultProvider {
    public ActionDispatcher2 handler;

    @Override
    public final Object getDefaultResult() {
        return EmptyResult.INSTANCE;
    }
}
