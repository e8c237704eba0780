/*
 * A single class that serves two unrelated callbacks, reading its five Object fields with casts
 * chosen by the method that runs. As a ConsumeResponseListener, it shows the product result after
 * a purchase is consumed and passes the remaining purchases back to BillingDialogFragment. As a
 * Task Continuation, it checks the installation id and auth token tasks, runs a config fetch, and
 * then either returns the response or stores the fetched configs first.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class PurchaseAndFetchCallback implements ConsumeResponseListener, Continuation {
    /**
     * The type of each field depends on which callback the instance was built for; the casts at
     * the top of each method show how it is read.
     */
    public final Object json;
    public final Object purchases;
    public final Object route;
    public final Object activity;
    public final Object purchase;

    public PurchaseAndFetchCallback(Object json, Object activity, Object purchases, Object purchase, Object route) {
        this.json = json;
        this.activity = activity;
        this.purchases = purchases;
        this.purchase = purchase;
        this.route = route;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        JSONObject jsonObject = (JSONObject) this.json;
        FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
        List list = (List) this.purchases;
        Purchase purchase2 = (Purchase) this.purchase;
        BillingDialogFragment billingDialogFragment = (BillingDialogFragment) this.route;
        // Code 0 is the billing library's OK response; only then is the result shown on the UI
        // thread.
        if (billingResult.getResponseCode() == 0) {
            ProductJson productJson = new ProductJson(jsonObject);
            fragmentActivity.runOnUiThread(new ShowResultRunnable(fragmentActivity, productJson, billingDialogFragment));
        }
        // The purchase is removed and the rest are handed on whether or not the consume succeeded,
        // so one failure does not stop the remaining items.
        list.remove(purchase2);
        BillingDialogFragment.handleBillingItems(billingDialogFragment, list);
    }

    @Override
    public Object then(Task task) {
        ConfigFetcher fetcher = (ConfigFetcher) this.json;
        Task firebaseInstallationId = (Task) this.activity;
        Task authToken = (Task) this.purchases;
        Date fetchTime = (Date) this.purchase;
        HashMap customHeaders = (HashMap) this.route;
        // The incoming task is not read. The two tasks held in fields must already be complete,
        // because isSuccessful returns false for a task that is still pending.
        if (!firebaseInstallationId.isSuccessful()) {
            return Tasks.forException(new ErrorWrapperException("Firebase Installations failed to get installation ID for fetch.", firebaseInstallationId.getException()));
        }
        if (!authToken.isSuccessful()) {
            return Tasks.forException(new ErrorWrapperException("Firebase Installations failed to get installation auth token for fetch.", authToken.getException()));
        }
        String installationId = (String) firebaseInstallationId.getResult();
        String token = ((InstallationTokenResult) authToken.getResult()).getToken();
        try {
            FetchResponse response = fetcher.fetch(installationId, token, fetchTime, customHeaders);
            if (response.status != 0) {
                // A non-zero status returns the response as it is, without storing any configs.
                return Tasks.forResult(response);
            }
            // At status 0, the fetched configs are stored through the client first, and the
            // resulting task then continues on the fetcher's executor with FetchSuccessHandler.
            return ((ConfigClient) fetcher.client).createTask(response.fetchedConfigs).onSuccessTask((Executor) fetcher.executor, new FetchSuccessHandler(response, 23));
        } catch (ConfigUpdateException e) {
            return Tasks.forException(e);
        }
    }
}
