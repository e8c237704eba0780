package unnamed;

/**
 * R8-merged abstract value base (the field elements, such as Secp256FieldElement, extend it).
 * Only what the compiled files in the build call: AppUtils.combineWith chains copy() and plus().
 * The field-element members (add, multiply, invert, ...) come with Secp256FieldElement.
 */
public abstract class BigIntValue {
    public abstract BigIntValue copy();

    public abstract BigIntValue plus(BigIntValue other);

    /** R8 merged four composables into this class too (DispatchLambda4 kinds 20 to 23): panels and a sheet. */
    public static void DetailPanel(DetailState state, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        DispatchLambda4Names.DetailPanel(state, modifier, composer, changed);
    }

    public static void FooterPanel(FooterState state, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        DispatchLambda4Names.Panel(modifier, composer, changed & 1);
    }

    public static void Sheet(SheetState state, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
        DispatchLambda4Names.Sheet(state, (kotlin.jvm.functions.Function2) content, composer, changed);
    }

    public static void SummaryPanel(SummaryState state, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        DispatchLambda4Names.Panel(modifier, composer, changed & 1);
    }
}
