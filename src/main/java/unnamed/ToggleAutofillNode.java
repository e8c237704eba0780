/*
 * Node for an on/off control that keeps the checked flag and the change callback. V0 describes the
 * control on a ToggleTarget as On or Off, sets an autofill value from AutofillValue.forToggle of
 * the same flag, and attaches an AutofillToggleListener. The superclass also receives a js1 built
 * from the callback and the initial state.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

public final class ToggleAutofillNode extends AutofillNode {
    public boolean checked;
    public Function1 onCheckedChange;
    public final SwitchedInvoker clearAction;

    public ToggleAutofillNode(boolean z, ContentParams contentParams, boolean z2, Padding padding, Function1 function1) {
        super(contentParams, null, false, z2, null, padding, new js1(function1, z, 3));
        this.checked = z;
        this.onCheckedChange = function1;
        this.clearAction = new SwitchedInvoker(this, 25);
    }

    @Override
    public final void V0(ToggleTarget toggleTarget) {
        // checked is read when V0 is called, so the description reflects the current field rather
        // than the constructor's value.
        AutofillUtils.g(toggleTarget, this.checked ? TriState.On : TriState.Off);
        toggleTarget.b(LayoutProperties.r, UtilityHub.FACTORY_TWO);
        toggleTarget.b(LayoutProperties.s, new AutofillValueWrapper(AutofillValue.forToggle(this.checked)));
        AutofillUtils.b(toggleTarget, new AutofillToggleListener(toggleTarget, 1));
    }
}
