/*
 * A purchase callback for a MovieGiftDialogFragment and its host BaseActivity. An acknowledgement
 * result ends the loading indicator and reports a failure with an error dialog. A coin update
 * rewrites the user held in the shared view model.
 */
package tv.quasalia.android;

import androidx.fragment.app.Fragment;

import tv.quasalia.service.data.User;
import tv.quasalia.util.PurchaseUtils;

import unnamed.BaseActivity;
import unnamed.DialogClickListener;
import androidx.lifecycle.Lifecycle;
import unnamed.PurchaseCallback;

public final class UserPurchaseListener implements PurchaseCallback {
    public final BaseActivity dialog;
    public final MovieGiftDialogFragment fragment;

    public UserPurchaseListener(MovieGiftDialogFragment movieGiftDialogFragment, BaseActivity baseActivity) {
        this.fragment = movieGiftDialogFragment;
        this.dialog = baseActivity;
    }

    @Override
    public final void onAcknowledgeResult(boolean acknowledged) {
        Fragment movieGiftDialogFragment = this.fragment;
        // Acts only while the fragment is at least STARTED. A result that arrives later leaves the
        // loading indicator alone and shows no error.
        if (movieGiftDialogFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            BaseActivity baseActivity = this.dialog;
            baseActivity.dismissLoading();
            if (!acknowledged) {
                String string = movieGiftDialogFragment.getString(2131952118);
                baseActivity.showErrorDialog(string, new DialogClickListener(movieGiftDialogFragment, 7), null, null);
            }
        }
    }

    @Override
    public final void onCoinsUpdated(int coins, int points) {
        MovieGiftDialogFragment movieGiftDialogFragment = this.fragment;
        User value = (User) movieGiftDialogFragment.getSharedViewModel().userLiveData.getValue();
        // With no current user, nothing is posted. Otherwise PurchaseUtils builds the updated
        // user, with points passed before coins, and the result is posted to userLiveData.
        if (value != null) {
            movieGiftDialogFragment.getSharedViewModel().userLiveData.postValue(PurchaseUtils.updateUser(this.dialog, value, points, coins));
        }
    }
}
