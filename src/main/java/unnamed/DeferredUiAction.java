/*
 * Deferred activity action that holds three untyped arguments, run once a FragmentActivity is
 * available. Their meaning depends on kind. Kind 0 finishes a coin purchase: it records the
 * purchase with Repro and Adjust, updates the dialog's user balances, posts a balance-change event
 * on the EventBus, and queues UI follow-ups. Every other kind sets up a ranking pager inside a
 * profile dialog and fills the view model's query with a resource string. The caller must pack the
 * arguments in the order each branch casts them, or the casts fail.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import io.repro.android.Repro;
import io.repro.android.tracking.PurchaseProperties;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.User;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.PurchaseUtils;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Lifecycle;
import tv.quasalia.service.iab.BillingItem;
import kotlin.reflect.KProperty;

public final class DeferredUiAction extends ActivityDeferredAction {

    /**
     * Selects the branch in attachFragment. 0 means purchase completion, and any other value means
     * ranking pager setup.
     */
    public final int kind;

    /**
     * For kind 0 a BillingSession; otherwise the LiveProfileDialogFragment2 being set up.
     */
    public final Object first;

    /**
     * For kind 0 the BillingDialogFragment; otherwise the LiveEvent passed to the pager adapter.
     */
    public final Object second;

    /**
     * For kind 0 the CoinPurchaseResult with the new coin counts; otherwise the LiveTeam passed to
     * the pager adapter.
     */
    public final Object third;

    public DeferredUiAction(int kind, Object first, Object second, Object third) {
        super(7);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void attachFragment(androidx.fragment.app.FragmentActivity activity) {
        String label = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch(this.kind) {
            case 0: {
                CoinPurchaseResult purchaseResult = (CoinPurchaseResult) third;
                BillingDialogFragment dialog = (BillingDialogFragment) second;
                BillingSession session = (BillingSession) first;
                BillingItem billingItem = session.billingItem;
                if(billingItem != null) {
                    PriceInfo priceInfo = billingItem.getPriceInfo();
                    if(priceInfo != null) {
                        // Micros are divided by 1000 twice to get the price in whole units. For
                        // example, 1200000000 micros becomes 1200.0.
                        double price = priceInfo.priceMicros / 1000.0 / 1000.0;
                        // The current date is formatted as year-month-day under the Japanese
                        // locale for the user profile.
                        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
                                .format(new Date(System.currentTimeMillis()));
                        Repro.setStringUserProfile("最後に課金した日", today);
                        DialogShape preferences = AppPreferences.companion;
                        ContextHolder purchaseExperience = preferences.get(activity).isPurchased;
                        KProperty[] delegates = AppPreferences.delegates;
                        // The purchased preference at delegate slot 48 is set only when it is
                        // still false. So the purchase-experience profile value is written only on
                        // the first purchase this device records.
                        if(!purchaseExperience.get(delegates[48])) {
                            preferences.get(activity).isPurchased.set(delegates[48], true);
                            Repro.setStringUserProfile("課金経験の有無", "あり");
                        }

                        // Repro receives the price with a fixed JPY currency. The Adjust event
                        // below uses the item's own currency code instead.
                        Repro.trackPurchase("coin_gain", price, "JPY", new PurchaseProperties());
                    }
                }

                // The dialog's user gets the free and billed coin counts from the result first.
                // Only then is the balance event posted and the result runnable queued on the UI
                // thread.
                BillingDialogFragment.bindUser(dialog, PurchaseUtils.updateUser(activity, dialog.getUser(), purchaseResult.coinsFree, purchaseResult.coinsBilled));
                EventBus.getDefault().post(new CoinBalanceChangedEvent());
                activity.runOnUiThread(new PurchaseResultRunnable(dialog, activity, purchaseResult));
                // Adjust tracking runs only when the session has an item with price info. The
                // balance update above happens either way.
                BillingItem purchasedItem = session.billingItem;
                if(purchasedItem != null) {
                    PriceInfo priceInfo = purchasedItem.getPriceInfo();
                    if(priceInfo != null) {
                        AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
                        User user = dialog.getUser();
                        event.addCallbackParameter("user_id", String.valueOf(user.id));
                        event.setRevenue(priceInfo.priceMicros / 1000.0 / 1000.0, priceInfo.currencyCode);
                        Adjust.trackEvent(event);
                    }
                }

                DataBindingBase2 binding = dialog.binding;
                if(binding != null) {
                    binding.getRoot().post(new BillingViewRunnable(dialog));
                } else {
                    // A null binding means the dialog's view was never bound. This call throws, so
                    // the throw null after it is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                LiveProfileDialogFragment2 dialog = (LiveProfileDialogFragment2) first;
                LiveEvent event = (LiveEvent) second;
                LiveTeam team = (LiveTeam) third;
                RankingDialogBinding binding = dialog.binding;
                if(binding != null) {
                    ViewPager2 viewPager = binding.viewPager;
                    androidx.fragment.app.FragmentManager childFragmentManager = dialog.getChildFragmentManager();
                    Lifecycle lifecycle = dialog.getLifecycle();
                    viewPager.setAdapter(new RankingPagerAdapter(dialog, team, event, childFragmentManager, lifecycle));
                    // Swipe input on the pager is turned off.
                    viewPager.setUserInputEnabled(false);
                    LiveProfileDialogFragment2.ProfileViewModel model = binding.viewModel;
                    if(model != null) {
                        androidx.lifecycle.MutableLiveData<String> query = model.getQuery();
                        if(query != null) {
                            // The label is read only while the dialog is alive and its host
                            // activity exists and is active. Otherwise the query is set to an
                            // empty string.
                            if(ActivityUtilsKt.isAlive(dialog)) {
                                androidx.fragment.app.FragmentActivity hostActivity = dialog.getActivity();
                                if(hostActivity != null && ActivityUtilsKt.isActive(hostActivity)) {
                                    label = dialog.getResources().getString(2131953841);
                                }
                            }

                            query.setValue(label == null ? "" : label);
                        }
                    }
                }
                return;
            }
        }
    }
}
