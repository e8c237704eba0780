/*
 * Supplies the content of a topics list as a lambda that receives a Composer and a change-flag
 * integer. The constructor used fixes a mode that selects one of two behaviours. In mode 0 the
 * lambda calls TopicsList again with its captured items, content and header. In mode 1 it renders
 * TopicsSection and then starts an effect tied to the current Android View. That effect is kept in
 * the composer's remembered slot and is only rebuilt when the view instance changes.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColumnContentLambda implements Function2 {
    /**
     * Set only by the constructors: the three-argument constructor stores 1 and the four-argument
     * constructor stores 0. invoke treats 0 as the restart case and any other value as the render
     * case.
     */
    public final int mode;
    public final List items;
    public final Function1 content;
    public final Function0 header;

    public ColumnContentLambda(List items, Function1 content, Function0 header) {
        mode = 1;
        this.items = items;
        this.content = content;
        this.header = header;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (mode) {
            case 0:
                {
                    // Restart of the list composable with its updated change flags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                    TopicsComposables.TopicsList(items, this.content, header, composer, flags);
                    return unit;
                }
            default:
                {
                    int anint = changed;
                    // Composition is requested unless the low two bits are exactly 2. For example,
                    // changed = 2 gives false and lets shouldExecute skip, while 0 or 3 give true.
                    // Bit 0 is passed separately as the force flag.
                    boolean shouldCompose = (anint & 3) != 2;
                    int forceFlag = anint & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        TopicsComposables.TopicsSection(items, null, this.content, header, composerImpl, 0);
                        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean viewChanged = composerImpl.changedInstance(view);
                        Object rememberedValue = composerImpl.rememberedValue();
                        // The effect lambda is rebuilt when the composer reports a different View
                        // instance or when nothing has been remembered yet. Otherwise the stored
                        // instance is reused, so the launched effect keeps the same block across
                        // recompositions.
                        if (viewChanged || rememberedValue == ComposeDefaults.EMPTY) {
                            rememberedValue = new ViewEffectLambda(view, null, 1);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The view is passed as the effect key, so a new view also means a new
                        // effect key.
                        Constants2.launchedEffect(composerImpl, (Function2) rememberedValue, view);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    public ColumnContentLambda(List items, Function1 content, Function0 header, int i) {
        mode = 0;
        this.items = items;
        this.content = content;
        this.header = header;
    }
}
