/*
 * Handles the outcome of an API request in one of two ways, chosen by kind. Kind 0 finishes a Play
 * Billing purchase for a HomeFragment, and any other kind applies a profile field edit to a
 * ProfileEditView. The four Object fields change meaning with kind, and each branch casts them to
 * the types it expects, so the callback must be built with the matching set. Each branch has its
 * own success and error paths.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.ProfileEditView;

public final class TaskResultCallback implements ResultCallback6 {
    public final int kind;
    /**
     * The purchase list for kind 0; for other kinds, a ContextHolder told of success or failure.
     */
    public final Object list;
    public final Object owner;
    /**
     * For kind 0, payload is the Purchase and option is the BillingClient; otherwise payload is
     * the new value string and option is the edited ProfileField.
     */
    public final Object payload;
    public final Object option;

    public TaskResultCallback(int kind, Object payload, Object option, Object owner, Object list) {
        this.kind = kind;
        this.payload = payload;
        this.option = option;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void onError(ApiError apiError) {
        int kind = this.kind;
        Object list = this.list;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) owner;
                BillingClient billingViewModel = (BillingClient) this.option;
                List purchases = (List) list;
                // An API error does not drop the purchases: the fragment is still asked to
                // acknowledge the whole list.
                homeFragment.acknowledgePurchases(billingViewModel, purchases);
                return;
            default:
                ProfileEditView profileEditView = (ProfileEditView) owner;
                // With no error object or response there is no status to inspect, so only a
                // generic toast is shown.
                if (apiError == null || apiError.response == null) {
                    Context context = profileEditView.getContext();
                    String errorMessage = profileEditView.getContext().getString(2131953286);
                    ViewUtilsKt.showErrorToast(context, errorMessage);
                } else {
                    String message;
                    int statusCode = apiError.getStatusCode();
                    // Client errors may carry a message in the response body
                    if (400 <= statusCode && statusCode < 500) {
                        String body = apiError.getBody();
                        // The body goes to extractErrorMessage along with the status. A null body
                        // or null result falls back to a fixed resource string, so a 404 whose
                        // body yields no message shows the fallback, while a 500 never reads the
                        // body.
                        message = body != null ? JsonUtils.extractErrorMessage(apiError.getStatusCode(), body) : null;
                        if (message == null) {
                            message = profileEditView.getResources().getString(2131952217);
                        }
                    } else {
                        message = profileEditView.getContext().getString(2131952217);
                    }
                    int marker = ProfileEditView.$stable;
                    profileEditView.showErrorDialog(message);
                }
                ((ContextHolder) list).onRequestFailed();
                // onRequestFailed has already run after either the toast or the dialog, so the
                // ContextHolder hears of every failure in this branch.
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                JSONObject json = (JSONObject) result;
                String token = ((Purchase) this.payload).getPurchaseToken();
                if (token != null) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    BillingClient billingViewModel = (BillingClient) this.option;
                    HomeFragment homeFragment = (HomeFragment) this.owner;
                    List purchases = (List) this.list;
                    // The acknowledgement result goes to a listener built from the response JSON,
                    // the fragment, the client and the purchase list.
                    billingViewModel.acknowledgePurchase(params, new PurchaseAcknowledgeListener(json, homeFragment, billingViewModel, purchases));
                } else {
                    ConfigurableDispatcher.throwIllegalArgument("Purchase token must be set");
                }
                return;
            }
            default: {
                JSONObject json2 = (JSONObject) result;
                ProfileEditView profileEditView = (ProfileEditView) this.owner;
                String value = (String) this.payload;
                // A null value skips both the user update and the success notice, so the
                // ContextHolder then hears nothing from this callback.
                if (value != null) {
                    ProfileField field = (ProfileField) this.option;
                    switch (field) {
                        case BIO: {
                            User user = profileEditView.user;
                            if (user == null) {
                                PropertyChecks.throwUninitializedProperty("user");
                                throw null;
                            }
                            user.bio = value;
                            break;
                        }
                        case HOMEPAGE: {
                            User user = profileEditView.user;
                            if (user == null) {
                                PropertyChecks.throwUninitializedProperty("user");
                                throw null;
                            }
                            user.setLinkHomepage(value);
                            break;
                        }
                        case GENDER: {
                            User user = profileEditView.user;
                            if (user == null) {
                                PropertyChecks.throwUninitializedProperty("user");
                                throw null;
                            }
                            // GENDER and BIRTH expect decimal digits. "1990" becomes year 1990 in
                            // the BIRTH case, while non-numeric text makes Integer.parseInt throw
                            // NumberFormatException before success is reported.
                            user.setGender(Integer.parseInt(value));
                            break;
                        }
                        case BIRTH: {
                            User user = profileEditView.user;
                            if (user == null) {
                                PropertyChecks.throwUninitializedProperty("user");
                                throw null;
                            }
                            user.setYear(Integer.parseInt(value));
                            break;
                        }
                        // Other fields change nothing on the user but still reach the success
                        // notice below.
                        default:
                            break;
                    }
                    ((ContextHolder) this.list).onRequestSucceeded();
                }
                return;
            }
        }
    }
}
