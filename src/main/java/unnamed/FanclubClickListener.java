/*
 * On click, hands the fanclub stored in the presenter's click target to that target's listener,
 * and does nothing when there is no target. The presenter must be assigned before the first click.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.fanclub.Fanclub;

public final class FanclubClickListener implements View.OnClickListener {
    public DialogState presenter;

    @Override
    public void onClick(final View view) {
        FanclubClickTarget clickTarget = presenter.fanclubClickTarget;
        if (clickTarget != null) {
            ((FanclubSelectListener) clickTarget.listener).onFanclubSelected((Fanclub) clickTarget.fanclub);
        }
    }
}
