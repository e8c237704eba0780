/*
 * Zero-argument action bound to a ProfileInputHolder, with actionId choosing one of three
 * behaviours.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditActionLambda implements Function0 {
    public final int actionId;
    public final ProfileInputHolder state;

    public EditActionLambda(ProfileInputHolder holder, int i) {
        this.actionId = i;
        this.state = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ProfileInputHolder holder = this.state;
        switch (i) {
            case 0:
                // Returns the negation of holder.A as a Boolean.
                return Boolean.valueOf(!holder.A);
            case 1:
                // Builds a value over the range 0 to the length of holder.n().a.b and hands it to
                // holder.c. It then stores that value's selection in v and t and calls h(true).
                DragEvent2 selectedValue = ProfileInputHolder.e(holder.n().a, ActivityHelper.i(0, holder.n().a.b.length()));
                holder.c.invoke(selectedValue);
                long selection = selectedValue.b;
                holder.v = new vcc(selection);
                holder.t = DragEvent2.a(holder.t, null, selection, 5);
                holder.h(true);
                return unit;
            default:
                // Any other actionId runs holder.f if it is set; a null f does nothing.
                Function0 callback = holder.f;
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
        }
    }
}
