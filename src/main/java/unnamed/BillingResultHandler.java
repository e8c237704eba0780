package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.service.iab.BillingItem;
import tv.quasalia.service.iab.SkuDetails;

/**
 * R8-merged billing result listener; kind picks the request. Kind 6 (SwitchCallback2 kind 2): the
 * store's product details of the coin items the server listed (items, the BillingDialogFragment).
 * Each item the store knows gets its one-time price (formatted price, micros, currency) through the
 * app's SkuDetails form and BillingItem.applyDetails; the dialog then shows the priced items in
 * its grid. A failed query, or no item the store knows, shows the no-items message.
 */
public final class BillingResultHandler implements ProductDetailsResponseListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public BillingResultHandler(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        ArrayList<BillingItem> items = (ArrayList<BillingItem>) first;
        BillingDialogFragment dialog = (BillingDialogFragment) second;
        FragmentActivity activity = dialog.getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        ArrayList<Object> priced = new ArrayList<>();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingItem item : items) {
                for (ProductDetails product : details) {
                    ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                    if (offer == null || !item.productId.equals(product.getProductId())) {
                        continue;
                    }
                    try {
                        JSONObject json = new JSONObject()
                                .put("productId", product.getProductId())
                                .put("type", product.getProductType())
                                .put("price", offer.getFormattedPrice())
                                .put("price_amount_micros", offer.getPriceAmountMicros())
                                .put("price_currency_code", offer.getPriceCurrencyCode())
                                .put("title", product.getTitle())
                                .put("description", product.getDescription());
                        priced.add(item.applyDetails(new SkuDetails(json)));
                        dialog.getProductDetails().put(item.productId, product);
                    } catch (JSONException e) {
                        ErrorReporter.report(e, null);
                    }
                }
            }
        }
        activity.runOnUiThread(() -> {
            if (priced.isEmpty()) {
                dialog.showError(dialog.getString(2131953035));
            } else {
                BillingDialogNamesKt.setProgressMessage(dialog.binding, null);
                BillingDialogNamesKt.getItemGrid(dialog.binding).setData(priced);
            }
        });
    }
}
