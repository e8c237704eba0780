package unnamed;

import android.view.View;

import tv.quasalia.model.FanclubSubscriptionViewModel;

/**
 * The member dialog's body click (ContributorRowBinding): hands the tap to the view model's
 * onSubscribeClick, which moves the subscription step on.
 */
public final class ContributorPrmClickListener implements View.OnClickListener {

    public FanclubSubscriptionViewModel prm;

    @Override
    public void onClick(View view) {
        prm.onSubscribeClick(view);
    }
}
