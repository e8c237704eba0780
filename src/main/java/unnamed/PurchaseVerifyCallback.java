/*
 * Handles the server's reply to a purchase verification request. Success sends the purchase token
 * onward to the purchase API with a callback that also carries the reply JSON, activity, SKUs and
 * purchase; failure shows a message or schedules a delayed retry depending on the error code, with
 * retryCount tracking attempts.
 */
package unnamed;

import android.os.Handler;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;

public final class PurchaseVerifyCallback implements ResultCallback6 {
    public final androidx.fragment.app.FragmentActivity activity;
    public final BillingDialogFragment billingHelper;
    public final Purchase purchase;
    public final int retryCount;
    public final List skus;

    public PurchaseVerifyCallback(Purchase purchase, BillingDialogFragment billingHelper, androidx.fragment.app.FragmentActivity pVar, List list, int i) {
        this.purchase = purchase;
        this.billingHelper = billingHelper;
        this.activity = pVar;
        this.skus = list;
        this.retryCount = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String token = this.purchase.getPurchaseToken();
        // A null token raises an illegal-argument error instead of sending; otherwise the token is
        // wrapped in a TextValue2 request.
        if (token != null) {
            TextValue2 textValue2 = new TextValue2();
            textValue2.text = token;
            androidx.fragment.app.FragmentActivity pVar = this.activity;
            List list = this.skus;
            Purchase purchase = this.purchase;
            BillingDialogFragment billingDialogFragment = this.billingHelper;
            int unused = BillingDialogFragment.$stable;
            billingDialogFragment.getPurchaseApi().send(textValue2, new PurchaseAndFetchCallback(jSONObject, pVar, list, purchase, billingDialogFragment));
            return;
        }
        ConfigurableDispatcher.throwIllegalArgument("Purchase token must be set");
    }

    @Override
    public final void onError(ApiError apiError) {
        androidx.fragment.app.FragmentActivity pVar = this.activity;
        BillingDialogFragment billingDialogFragment = this.billingHelper;
        // A null error shows a generic failure string and code 0 shows an error string, both
        // looked up from the activity's resources.
        if (apiError == null) {
            String string = pVar.getString(2131952259);
            int unused = BillingDialogFragment.$stable;
            billingDialogFragment.showFailure(string);
            return;
        }
        int code = apiError.getCode();
        String body = apiError.getResponseBody();
        if (code == 0) {
            String string2 = pVar.getString(2131953040);
            int unused = BillingDialogFragment.$stable;
            billingDialogFragment.showError(string2);
            return;
        }
        int i = this.retryCount;
        // Codes of 500 or more retry after (retryCount + 1) seconds, e.g. retryCount 2 waits 3000
        // ms, and the dialog becomes cancelable only once retryCount exceeds 3; new Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one.
        if (500 <= code) {
            boolean z = false;
            if (i > 3) {
                z = true;
            }
            billingDialogFragment.setCancelable(z);
            new Handler().postDelayed(new PurchaseRetryRunnable(billingDialogFragment, this.skus, i), ((long) (i + 1)) * 1000);
            return;
        }
        // Non-zero codes below 500 show a message extracted from the response body for that code.
        String extractErrorMessage = JsonUtils.extractErrorMessage(code, body);
        int unused = BillingDialogFragment.$stable;
        billingDialogFragment.showError(extractErrorMessage);
    }
}
