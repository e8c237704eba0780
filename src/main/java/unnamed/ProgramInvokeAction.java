/*
 * Captures every argument of one DialogPresenter.RenderLayout call so it can be replayed. invoke
 * takes a Composer, recomputes the change flags and calls RenderLayout again with the stored
 * values; the second argument of invoke is ignored. Because each field is final, every replay uses
 * exactly the values captured at construction.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgramInvokeAction implements Function2 {
    public final DialogPresenter presenter;
    public final Modifier modifier;
    public final String text;
    public final long value;
    public final androidx.compose.ui.text.font.FontWeight color;
    public final CompositionLocalMapHolder listener;
    public final androidx.compose.ui.unit.DpSize sizeRange;
    public final StrokeWidth dimension;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.PaddingValues deviceInfo;
    public final Function0 onAction;
    /**
     * changed and changed1 go through updateChangedFlags on each replay; defaults is passed
     * through as captured.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProgramInvokeAction(DialogPresenter presenter, Modifier modifier, String text, long value, androidx.compose.ui.text.font.FontWeight color, CompositionLocalMapHolder listener, androidx.compose.ui.unit.DpSize sizeRange, StrokeWidth dimension, boolean enabled, androidx.compose.foundation.layout.PaddingValues deviceInfo, Function0 onAction, int changed, int changed1, int defaults) {
        this.presenter = presenter;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.color = color;
        this.listener = listener;
        this.sizeRange = sizeRange;
        this.dimension = dimension;
        this.enabled = enabled;
        this.deviceInfo = deviceInfo;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composer;
        // OR-ing 1 into changed sets its low bit before the flags are updated, a step changed1
        // does not get.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        presenter.RenderLayout(modifier, this.text, value, color, listener, sizeRange, dimension, this.enabled, deviceInfo, onAction, composer6, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
