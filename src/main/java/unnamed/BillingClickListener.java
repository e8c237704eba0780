/*
 * Handles the two buttons of a movie gift dialog, chosen by type. Type 0 reports a reward-video
 * event with the LIVE_BILLING source. Any other type logs a purchase event and, when a current
 * user exists, shows the billing dialog in the fragment's child fragment manager. Both paths
 * finish by posting false to the view model's sending value.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.log.PurchaseEventLog;

public final class BillingClickListener implements View.OnClickListener {
    public final int type;
    public final MovieGiftDialogFragment fragment;

    public BillingClickListener(MovieGiftDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        MovieGiftDialogFragment movieGiftDialogFragment = this.fragment;

        switch (n) {
            case 0: {
                movieGiftDialogFragment.onRewardVideoEvent(BillingSource.LIVE_BILLING);

                MovieGiftViewModel viewModel = movieGiftDialogFragment.getViewModel();
                // Throws if the clicked view is null, in which case sending is not reset.
                view.getClass();
                viewModel.sending.postValue(Boolean.FALSE);
                return;
            }
            default: {
                AnalyticsLogger.log(new PurchaseEventLog(null, 1, null));
                User user = (User) movieGiftDialogFragment.getSharedViewModel().currentUser.getValue();
                // With no current user no dialog opens, but sending is still set to false below.
                if (user != null) {
                    int requestCode = BillingDialogFragment.DEFAULT_CODE;
                    BillingDialogFactory.newBillingDialog(user).show(movieGiftDialogFragment.getChildFragmentManager(),
                    "BillingDialog");
                }

                MovieGiftViewModel viewModel = movieGiftDialogFragment.getViewModel();
                view.getClass();
                viewModel.sending.postValue(Boolean.FALSE);
                return;
            }
        }
    }
}
