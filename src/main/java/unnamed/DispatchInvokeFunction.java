/*
 * Re-runs one of three row composables when Compose calls it with a Composer, passing the same
 * captured callback, modifier, tag and flag each time. The mode set at construction picks the
 * renderer: 0 uses TextRows, 1 uses FetchHandler, and any other value uses LabelRows. Each call
 * returns Unit and does not read its second argument.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchInvokeFunction implements Function2 {
    public final int mode;
    public final String tag;
    public final boolean flag;
    public final Modifier dataSource;
    public final Function0 callback;

    /**
     * This constructor always sets mode 1, so invoke renders through FetchHandler. Its Function0
     * argument is stored as callback and its Modifier argument as dataSource, whatever the
     * parameter names say.
     */
    public DispatchInvokeFunction(int arg, Function0 modifier, Modifier callback, String tag, boolean flag) {
        this.mode = 1;

        this.tag = tag;
        this.flag = flag;
        this.dataSource = callback;
        this.callback = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The mode is final, so one instance always takes the same branch on every recomposition.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // updateChangedFlags(1) builds the changed-flags word that the child composable
                // receives when this lambda re-runs it.
                TextRows.textRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.callback, this.dataSource, this.tag, this.flag);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                FetchHandler.render(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.callback, this.dataSource, this.tag, this.flag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                LabelRows.labelRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.callback, this.dataSource, this.tag, this.flag);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: the caller picks the mode, so any of the three renderers can be chosen.
     */
    public DispatchInvokeFunction(String tag, int arg, boolean flag, Function0 callback, Modifier dataSource, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.dataSource = dataSource;
        this.flag = flag;
        this.callback = callback;
    }
}
