package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The manager dialog's answer (MovieEditClickListener kind 0 observes its request's successes with
 * kind 29): the done request closes the dialog while it is still added.
 */
public final class VisibleHandler implements Function1<Object, Unit> {
    public final int kind;
    private final ManagerActionFragment fragment;
    private final Context context;

    public VisibleHandler(ManagerActionFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object data) {
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
