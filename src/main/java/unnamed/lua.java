package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy under its shrunk holder name (Compose); hands on to ComposeHelpers. */
public final class lua {
    private lua() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return ComposeHelpers.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
