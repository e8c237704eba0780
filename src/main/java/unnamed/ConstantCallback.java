/*
 * Wraps a one-argument callback as a no-argument function that always passes the same value,
 * chosen by kind. The value can be an empty text field value, a start or end edge, a
 * following-list sort order, true, false or null. Every call returns Unit.
 */
package unnamed;

import tv.quasalia.android.CrossSearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public ConstantCallback(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int mode = CrossSearchActivity.DEFAULT_MODE;
                // Kind 0 sends an empty text field value, the cursor at zero.
                this.callback.invoke(TextFieldValues.textFieldValue(""));
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 pass the opposite edges of EdgePosition.
                this.callback.invoke(EdgePosition.Start);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(EdgePosition.End);
                return Unit.INSTANCE;
            case 3:
                // Several kinds pass the same value. Kind 3, kind 6 and any kind not listed,
                // including kinds above 10, pass TRUE. Kinds 7 and 10 pass FALSE, and kinds 8 and
                // 9 pass null.
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 pick the sort order, by time or by notification status.
                this.callback.invoke(FollowingSortOrder.TIME);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(FollowingSortOrder.NOTIFICATION_STATUS);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
