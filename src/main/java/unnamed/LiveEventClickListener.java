/*
 * On click, hands the presenter pair's second element, cast to LiveEvent, to its first element's
 * handleLiveEvent.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.LiveEvent;

public final class LiveEventClickListener implements View.OnClickListener {
    public StringList presenter;

    @Override
    public void onClick(View view) {
        StringList holder = this.presenter;
        ((LiveEventListener) holder.first).handleLiveEvent((LiveEvent) holder.second);
    }
}
