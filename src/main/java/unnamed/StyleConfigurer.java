/*
 * Function that styles a BackgroundModel using resources from the inflater's context, with mode
 * picking one of two looks.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;

import tv.quasalia.util.DimensionUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleConfigurer implements Function1 {
    public final int mode;
    public final LayoutInflater inflater;

    public StyleConfigurer(LayoutInflater inflater, int i) {
        this.mode = i;
        this.inflater = inflater;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a BackgroundModel. The method always returns Unit.INSTANCE
        // after styling it in place.
        BackgroundModel m = (BackgroundModel) obj;
        Unit unit = Unit.INSTANCE;
        LayoutInflater inflater = this.inflater;
        switch (this.mode) {
            // Mode 0 sets a 2 dp border with an array of two colours read from the context and
            // rounds the corners to 22 dp.
            case 0:
                // getClass throws on a null model before any styling is applied.
                m.getClass();
                m.setBorder(DimensionUtilKt.getDp(2), -65536, new int[]{inflater.getContext().getColor(2131100525), inflater.getContext().getColor(2131100523)});
                m.cornerRadius = DimensionUtilKt.getDp(22);
                break;
            // Any other mode sets one solid colour from resources, with no theme passed, and
            // rounds the corners to 42 dp.
            default:
                m.getClass();
                Resources resources = inflater.getContext().getResources();
                m.setColor(resources.getColor(2131099766, null));
                m.cornerRadius = DimensionUtilKt.getDp(42);
                break;
        }
        return unit;
    }
}
