/*
 * A no-argument callback that cancels a confirmation: it disposes the optional dismiss holder,
 * reports false to the result callback, then closes the DialogController in one of three ways
 * chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCancelAction implements Function0 {
    public final Function1 resultCallback;
    public final ScopeHolder2 dismissCallback;
    public final DialogController controller;
    public final int kind;

    public ConfirmCancelAction(ScopeHolder2 scopeHolder2, Function1 function1, DialogController dialogController, int i) {
        this.kind = i;
        this.dismissCallback = scopeHolder2;
        this.resultCallback = function1;
        this.controller = dialogController;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dismisses, kind 1 hides, and any other value closes. Every branch disposes and
        // reports Boolean.FALSE before touching the controller.
        switch (this.kind) {
            case 0:
                ScopeHolder2 scopeHolder2 = this.dismissCallback;
                // A null holder is skipped, and a non-null one must be a Disposable2 or the cast
                // fails.
                if (scopeHolder2 != null) {
                    ((Disposable2) scopeHolder2).dispose();
                }
                this.resultCallback.invoke(Boolean.FALSE);
                this.controller.dismiss();
                return Unit.INSTANCE;
            case 1:
                ScopeHolder2 scopeHolder22 = this.dismissCallback;
                if (scopeHolder22 != null) {
                    ((Disposable2) scopeHolder22).dispose();
                }
                this.resultCallback.invoke(Boolean.FALSE);
                this.controller.hide();
                return Unit.INSTANCE;
            default:
                ScopeHolder2 scopeHolder222 = this.dismissCallback;
                if (scopeHolder222 != null) {
                    ((Disposable2) scopeHolder222).dispose();
                }
                this.resultCallback.invoke(Boolean.FALSE);
                this.controller.close();
                return Unit.INSTANCE;
        }
    }
}
