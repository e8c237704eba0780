package unnamed;
import androidx.compose.ui.Modifier;

public interface Transformer2 {
    /**
     * Returns a Modifier derived from the given modifier and operation.
     */
    Modifier transform(Modifier modifier, LongOperation operation);
}
