/*
 * Forwards each click to listenerHolder's listener with the holder's user, whatever view was
 * clicked; listenerHolder must be set before the first click.
 */
package unnamed;

import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public ListenerHolder listenerHolder;


    @Override
    public void onClick(View v) {
        listenerHolder.getClass();
        v.getClass();
        listenerHolder.listener.onUserSelected(listenerHolder.user);

    }
}
