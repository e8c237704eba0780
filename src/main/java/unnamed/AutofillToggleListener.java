/*
 * A Function1 whose id, fixed at construction, picks how it acts on one ToggleTarget. Id 0 treats
 * its argument as a ToggleNode, marks it toggled, hands the target to the node's onToggle callback
 * and invalidates the node. Every other id reads an AutofillEvent and, when the event carries a
 * toggle value, writes On or Off into the target.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

public final class AutofillToggleListener implements Function1 {
    public final int id;
    public final ToggleTarget target;

    public AutofillToggleListener(ToggleTarget toggleTarget, int i) {
        this.id = i;
        this.target = toggleTarget;
    }

    @Override // unnamed.nx4
    public final Object invoke(Object obj) {
        int i = this.id;
        TriState triState = TriState.Off;
        TriState triState2 = TriState.On;
        Boolean bool = null;
        ToggleTarget toggleTarget = this.target;
        switch (i) {
            case 0:
                hoc delegatingNode = (hoc) obj;
                ToggleNode node = (ToggleNode) delegatingNode;
                node.toggled = true;
                node.onToggle.invoke(toggleTarget);
                SpacerLayoutKt.invalidate(node);
                // Returns false once the node is updated, while the autofill branches return true
                // only when they apply a value.
                return Boolean.FALSE;
            case 1:
                AutofillValue autofillValue = ((AutofillEvent) obj).value;
                // bool stays null for a value that is not a toggle, which leads to a false return
                // with the target unchanged; a true toggle maps to On and a false one to Off.
                if (autofillValue.isToggle()) {
                    bool = autofillValue.getToggleValue();
                }
                if (bool != null) {
                    ToggleHelper.applyState(toggleTarget, bool.booleanValue() ? triState2 : triState);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                AutofillValue autofillValue2 = ((AutofillEvent) obj).value;
                if (autofillValue2.isToggle()) {
                    bool = autofillValue2.getToggleValue();
                }
                if (bool != null) {
                    ToggleHelper.applyState(toggleTarget, bool.booleanValue() ? triState2 : triState);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

}
