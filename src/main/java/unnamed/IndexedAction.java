package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged small actions; kind selects the body. Kind 5: a dialog button that closes its
 * activity (the maintenance screen's back-press dialog, SwitchCallback kind 15). Kind 6: the
 * empty action a composable uses when its callback is left out (QuasaliaUiUtils' toggle row).
 */
public final class IndexedAction implements Function0<Unit>, DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedAction(int kind) {
        this(null, kind);
    }

    public IndexedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 5) {
            ((Activity) target).finish();
        }
    }
}
