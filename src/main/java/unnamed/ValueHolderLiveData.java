package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class ValueHolderLiveData extends Modifier.Node implements ParentDataModifierNode, ValueSource {
    /**
     * Returned as is by get. Starts null, with no synchronization.
     */
    public Object value;

    @Override
    public Object get() {
        return this.value;
    }

    // Supplies this node itself as the data, whatever was passed in.
    @Override
    public Object modifyParentData(Density density, Object data) {
        return this;
    }

}
