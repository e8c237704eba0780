/*
 * Forwards a view click to the action stored in callbackHolder, calling it with the holder's
 * target and argument; a null action makes the click do nothing.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function2;

public final class ClickActionListener implements View.OnClickListener {

    public ActionHolder callbackHolder;

    @Override
    public void onClick(View v) {
        ActionHolder holder = callbackHolder;
        holder.getClass();
        v.getClass();
        Function2 action = (Function2) holder.action;
        if (action != null) {
            action.invoke(holder.target, holder.argument);
        }
    }
}
