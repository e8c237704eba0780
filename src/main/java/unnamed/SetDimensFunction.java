/*
 * Four-argument callback that turns left, top, right and bottom edges into a ViewStructure's
 * position and size.
 */
package unnamed;

import android.view.ViewStructure;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class SetDimensFunction extends Lambda implements Function4 {
    public final ViewStructure structure;

    public SetDimensFunction(ViewStructure viewStructure) {
        super(4);
        this.structure = viewStructure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int left = ((Number) obj).intValue();
        int top = ((Number) obj2).intValue();
        int right = ((Number) obj3).intValue();
        int bottom = ((Number) obj4).intValue();
        // Scroll is fixed at 0; e.g. edges 10, 20, 110, 70 give a 100 by 50 box at 10, 20.
        this.structure.setDimens(left, top, 0, 0, right - left, bottom - top);
        return Unit.INSTANCE;
    }
}
