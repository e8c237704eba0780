package unnamed;
import androidx.compose.ui.Modifier;

public final class ValueHolderLiveData extends Modifier.Node implements ValueProvider, ValueSource {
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
    public Object provideData(ModifierContext context, Object data) {
        return this;
    }

}
