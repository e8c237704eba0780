/*
 * Click listener running a stored action; mode 0 invokes it directly, and any other mode first
 * paints the clicked view in the SELECTED color.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.AboutActivity;
import kotlin.jvm.functions.Function0;

public final class ClickActionListener4 implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ ClickActionListener4(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Function0 action = this.action;
        switch (mode) {
            case 0:
                int index = AboutActivity.defaultIndex;
                action.invoke();
                break;
            default:
                // The color is applied before the action, so it stays even if the action throws.
                view.setBackgroundColor(ColorConversions.toArgb(ColorValue.SELECTED));
                action.invoke();
                break;
        }
    }
}
