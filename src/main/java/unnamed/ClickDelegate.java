/*
 * Forwards each click to target's handleClick; target must be set first.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public LiveRoomViewModel2 target;

    @Override
    public void onClick(View v) {
        this.target.handleClick();
    }
}
