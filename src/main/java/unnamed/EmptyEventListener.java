/*
 * A Compose modifier node that receives item selections and ignores them.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class EmptyEventListener extends Modifier.Node implements ItemListener {
    @Override
    public final void onItemSelected(ToggleTarget toggle) {
    }
}
