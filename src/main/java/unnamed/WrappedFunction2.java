/*
 * Function2 that, when invoked with a Composer and an int, calls one of two composable panel
 * functions with the arguments captured at construction. Kind 0 calls
 * SharedComposeUtils.ContentSwitchPanel with a PanelTarget and three Function0 callbacks. Kind 1
 * calls ContentPanels.ContentPanel with a ComposeHolder, a Function2, ContentParams and an
 * ActionCreator. The shared fields hold different types per kind, so the casts in invoke hold only
 * for the constructor that set kind.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedFunction2 implements Function2 {
    public final int kind;
    public final Modifier scope;
    /**
     * target, handler, value and extra are loosely typed because each kind stores different types
     * in them.
     */
    public final Object target;
    public final Function handler;
    public final Object value;
    public final Object extra;
    /**
     * invoke ORs in 1 before passing flags through ColorResolver.resolveFlags, so stored flags of
     * 6 are passed as 7.
     */
    public final int flags;
    public final boolean flagOne;
    public final boolean flagTwo;

    public WrappedFunction2(Modifier scope, PanelTarget target, boolean flagOne, boolean flagTwo, Function0 handler, Function0 value, Function0 extra, int flags) {
        this.kind = 0;
        this.scope = scope;
        this.target = target;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.handler = handler;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.kind) {
            case 0: {
                Composer changed = (Composer) composer;
                ((Integer) integer).intValue();
                int changed2 = ColorResolver.resolveFlags(this.flags | 1);
                SharedComposeUtils.ContentSwitchPanel(this.scope, (PanelTarget) this.target, this.flagOne, this.flagTwo, (Function0) this.handler, (Function0) this.value, (Function0) this.extra, changed, changed2);
                return Unit.INSTANCE;
            }
            default: {
                Composer changed = (Composer) composer;
                ((Integer) integer).intValue();
                int changed2 = ColorResolver.resolveFlags(this.flags | 1);
                ContentPanels.ContentPanel(this.scope, this.flagOne, this.flagTwo, (ComposeHolder) this.target, (Function2) this.handler, (ContentParams) this.value, (ActionCreator) this.extra, changed, changed2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1. Its parameter order differs from the first constructor, with the two flags
     * before the builder.
     */
    public WrappedFunction2(Modifier scope, boolean flagOne, boolean flagTwo, ComposeHolder builder, Function2 action, ContentParams state, ActionCreator mode, int flags) {
        this.kind = 1;
        this.scope = scope;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.target = builder;
        this.handler = action;
        this.value = state;
        this.extra = mode;
        this.flags = flags;
    }
}
