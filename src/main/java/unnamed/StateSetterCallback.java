/*
 * One Function1 with two modes over a ComposeItemList and a callback. Mode 0 publishes a
 * LayoutResultInfo to the list's stateHolder and passes it on, and any other mode registers the
 * callback in the list's items.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterCallback implements Function1 {

    public final int mode;
    public final ComposeItemList state;
    public final Function1 callback;

    public StateSetterCallback(ComposeItemList composeItemList, Function1 textSubstitution, int i) {
        mode = i;
        this.state = composeItemList;
        this.callback = textSubstitution;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                LayoutResultInfo it = (LayoutResultInfo) p0;
                ComposeItemList comp = state;
                Function1 callback = this.callback;
                // Either part may be null, and each is skipped on its own.
                if (comp != null) {
                    MutableLiveData2 mutableLiveData2 = (MutableLiveData2) comp.stateHolder;
                    mutableLiveData2.setValue(it);
                }
                if (callback != null) {
                    callback.invoke(it);
                }
                break;
            default:
                CoroutineScopeBox coroutineScopeBox = (CoroutineScopeBox) p0;
                ComposeItemList compositionScopeBox = state;
                // Returns a Disposer built from the same list and callback instead of Unit.
                compositionScopeBox.items.add(this.callback);
                return new Disposer(compositionScopeBox, this.callback, 9);
        }
        return Unit.INSTANCE;
    }
}
