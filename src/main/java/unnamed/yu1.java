package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy under its shrunk holder name (Compose); hands on to ComposeHelpers. */
public final class yu1 {
    private yu1() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ComposeHelpers.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
