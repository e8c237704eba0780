/*
 * Handles the results of account-screen requests, with one callback per request kind chosen by
 * mode. Mode 0 fills in or hides the linked-bank rows. Mode 1 applies the connection state of all
 * four services from a combined reply. Modes 2, 3 and 4, and any other value, handle a single
 * Facebook, Google, LINE or Twitter link request. Each branch reads the activity's binding afresh
 * and needs it to be set, and every mode except 0 hides the progress indicator before updating the
 * UI.
 */
package unnamed;

import org.json.JSONObject;

import tv.quasalia.android.AccountActivity;

public final class AccountLinkCallback implements ResultCallback6 {
    /**
     * Selects the branch in both onError and onSuccess; 0 to 4 have their own cases, and every
     * other value is handled as the Twitter request.
     */
    public final int mode;
    public final AccountActivity activity;

    public AccountLinkCallback(AccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(final ApiError error) {
        // A failed bank lookup is only logged at debug level and both bank views are hidden (8);
        // it leaves the progress indicator alone, shows no error, and does not null-check error.
        switch (this.mode) {
            case 0:
                ErrorLog.logDebug(error, null);
                // A null binding stops the callback through throwUninitialized, and the throw null
                // after it ensures nothing past the check runs with a null binding.
                AccountBinding binding = this.activity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.bankRow.setVisibility(8);
                AccountBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                binding2.bankDetail.setVisibility(8);
                return;
            case 1:
                this.activity.hideProgress();
                ErrorLog.logError(error, null);
                // A failed status request marks every one of the four services as a connection
                // error, not just one.
                AccountActivity.showConnectError(this.activity, AccountService2.TWITTER);
                AccountActivity.showConnectError(this.activity, AccountService2.FACEBOOK);
                AccountActivity.showConnectError(this.activity, AccountService2.GOOGLE);
                AccountActivity.showConnectError(this.activity, AccountService2.LINE);
                return;
            case 2:
                // getClass() acts as a null check, so a null error throws NullPointerException
                // before progress is hidden.
                error.getClass();
                this.activity.hideProgress();
                ErrorLog.logError(error, null);
                AccountBinding binding3 = this.activity.binding;
                if (binding3 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                // The service is read from the Facebook link view's tag, not from a constant; the
                // tag must hold an AccountService2, or getClass throws on null and the cast fails
                // on any other type.
                Object tag = binding3.facebookLink.getTag();
                tag.getClass();
                AccountActivity.onConnectFailed(this.activity, (AccountService2) tag, error);
                return;
            case 3:
                error.getClass();
                this.activity.hideProgress();
                ErrorLog.logError(error, null);
                AccountBinding binding4 = this.activity.binding;
                if (binding4 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                // Same as mode 2, but the service comes from the Google link view's tag.
                Object tag2 = binding4.googleLink.getTag();
                tag2.getClass();
                AccountActivity.onConnectFailed(this.activity, (AccountService2) tag2, error);
                return;
            case 4:
                error.getClass();
                this.activity.hideProgress();
                ErrorLog.logError(error, null);
                AccountBinding binding5 = this.activity.binding;
                if (binding5 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                Object tag3 = binding5.lineLink.getTag();
                tag3.getClass();
                AccountActivity.onConnectFailed(this.activity, (AccountService2) tag3, error);
                return;
            default:
                error.getClass();
                this.activity.hideProgress();
                ErrorLog.logError(error, null);
                AccountBinding binding6 = this.activity.binding;
                if (binding6 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                // Any unmatched mode lands here and uses the Twitter link view's tag.
                Object tag4 = binding6.twitterLink.getTag();
                tag4.getClass();
                AccountActivity.onConnectFailed(this.activity, (AccountService2) tag4, error);
                return;
        }
    }

    @Override
    public final void onSuccess(final Object result) {
        switch (this.mode) {
            case 0:
                JSONObject obj = (JSONObject) result;
                obj.getClass();
                // optString gives an empty string when the key is missing, so a missing name and
                // an empty name both fall back to the string resource below. For example, {} shows
                // the fallback, while {"linked_bank_name":"X"} shows X.
                String bankName = obj.optString("linked_bank_name");
                if (bankName.length() == 0) {
                    bankName = this.activity.getString(2131953298);
                }
                AccountBinding binding = this.activity.binding;
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.bankName.setText(bankName);
                AccountBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                // Both bank views are shown only after the name is set, undoing what mode 0's
                // onError hides.
                binding2.bankRow.setVisibility(0);
                AccountBinding binding3 = this.activity.binding;
                if (binding3 == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                binding3.bankDetail.setVisibility(0);
                return;
            case 1:
                JSONObject obj2 = (JSONObject) result;
                obj2.getClass();
                this.activity.hideProgress();
                // A reply with no services object goes to this callback's own mode-1 error path
                // with a null error, which logs it and marks all four services as failed;
                // hideProgress then runs a second time.
                JSONObject services = obj2.optJSONObject("services");
                if (services == null) {
                    onError(null);
                    return;
                } else {
                    // The single services object is passed to applyConnectionState once per
                    // service, in the order Twitter, Facebook, Google, LINE.
                    AccountActivity.applyConnectionState(this.activity, AccountService2.TWITTER, services);
                    AccountActivity.applyConnectionState(this.activity, AccountService2.FACEBOOK, services);
                    AccountActivity.applyConnectionState(this.activity, AccountService2.GOOGLE, services);
                    AccountActivity.applyConnectionState(this.activity, AccountService2.LINE, services);
                    return;
                }
            case 2:
                JSONObject obj3 = (JSONObject) result;
                obj3.getClass();
                this.activity.hideProgress();
                // Single-service replies pass the whole reply object, not a services sub-object as
                // mode 1 does.
                AccountActivity.applyConnectionState(this.activity, AccountService2.FACEBOOK, obj3);
                return;
            case 3:
                JSONObject obj4 = (JSONObject) result;
                obj4.getClass();
                this.activity.hideProgress();
                AccountActivity.applyConnectionState(this.activity, AccountService2.GOOGLE, obj4);
                return;
            case 4:
                JSONObject obj5 = (JSONObject) result;
                obj5.getClass();
                this.activity.hideProgress();
                AccountActivity.applyConnectionState(this.activity, AccountService2.LINE, obj5);
                return;
            default:
                JSONObject obj6 = (JSONObject) result;
                obj6.getClass();
                this.activity.hideProgress();
                AccountActivity.applyConnectionState(this.activity, AccountService2.TWITTER, obj6);
                return;
        }
    }
}
