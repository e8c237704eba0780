package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

    public ActionHolder callbackHolder;

    @Override
    public void onClick(View v) {
        ActionHolder holder = callbackHolder;
        // A null holder or view throws here. A null action is simply ignored.
        holder.getClass();
        v.getClass();
        TwoArgFunction action = holder.action;
        if (action != null) {
            action.invoke(holder.target, holder.argument);
        }
    }
}
