/*
 * A one-argument function whose action is chosen by kind for the owning TouchDispatcher. Kind 0
 * moves focus in a given direction, kind 1 runs an action on the owner's handler thread, and any
 * other kind builds a PlatformTextInput for a coroutine scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ViewLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final TouchDispatcher owner;

    public ViewLambda(TouchDispatcher owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
    int mode = this.kind;
    Unit unit = Unit.INSTANCE;
    final TouchDispatcher view = this.owner;
    switch (mode) {
    case 0:
        int direction = ((FocusDirectionValue)arg).value;
        ((FocusController)view.getFocusOwner()).moveFocus(direction, false);
        return unit;
    case 1:
        final Function0 action = (Function0)arg;
        view.getUncaughtExceptionHandler$ui();
        Handler handler = view.getHandler();
        // Runs the action immediately on the handler's own looper and posts it otherwise. With no
        // handler, the action is dropped.
        if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
            action.invoke();
        } else {
            handler = view.getHandler();
            if (handler != null) {
                handler.post(new PostedAction(1, action));
            }
        }

        return unit;
    // Every kind other than 0 and 1 takes this branch, so arg must be a CoroutineScope.
    default:
        final CoroutineScope scope = (CoroutineScope)arg;
        return new PlatformTextInput(view, view.getTextInputService(), scope);
    }
}

}
