/*
 * Decides whether a user's free plus billed coins cover an item's price, and builds the balance
 * left after buying it. Free coins are spent before billed ones, and the work is done on a cloned
 * user. updateUser replaces both balances with given values and mirrors them to Firebase Analytics
 * user properties. Failed checks go through logAndThrowException, which records an
 * IllegalArgumentException with Crashlytics. A separate helper sends a log and an event the first
 * time an item is sent, guarded by a stored flag.
 */
package tv.quasalia.util;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tv.quasalia.service.data.User;
import tv.quasalia.service.log.SendLiveItemFirstTimeLog;

import unnamed.AnalyticsLogger;
import unnamed.AppEventBus;
import unnamed.AppPreferences;
import unnamed.DebugLog;
import unnamed.FirstTimeEvent;
import unnamed.ContextHolder;
import kotlin.reflect.KProperty;

public class PurchaseUtils {

    public interface Sku {
        int getSkuPrice();
    }


    public static boolean purchasable(User user, Sku sku) {
        return purchasableFastFree(user, sku);
    }

    private static boolean purchasableOnlyFree(User user, Sku sku) {
        return user.coinsFree >= sku.getSkuPrice();
    }

    private static boolean purchasableFastFree(User user, Sku sku) {
        return user.coinsFree + user.coinsBilled >= sku.getSkuPrice();
    }

    /**
     * True when free coins alone fall short, so part of the price would come from billed coins.
     */
    public static boolean isNeedBilledCoin(User user, Sku sku) {
        return user.coinsFree < sku.getSkuPrice();
    }

    public static User purchasedUser(User user, Sku sku) {
        return purchasedUserFastFree(user, sku);
    }

    /**
     * Deducts from the user passed in; purchasedUserFastFree calls it only with its clone.
     */
    private static User purchasedUserOnlyFree(User user, Sku sku) {
        if (!purchasableOnlyFree(user, sku)) {
            logAndThrowException(String.format("coins are too few. user = %d, price = %s", user.id, sku.getSkuPrice()));
        }

        user.coinsFree -= sku.getSkuPrice();
        return user;
    }

    private static User purchasedUserFastFree(User user, Sku sku) {
        if (!purchasableFastFree(user, sku)) {
            logAndThrowException(String.format("coins are too few. user = %d, price = %s", user.id, sku.getSkuPrice()));
        }

        // Works on a clone so the caller's user keeps its balance; if the clone is null, null is
        // returned.
        User result = user.clone();
        if (result == null) {
            return result;
        }

        if (result.coinsFree >= sku.getSkuPrice()) {
            return purchasedUserOnlyFree(result, sku);
        } else {
            // Free coins run out first and the shortfall comes from billed coins. With 30 free,
            // 100 billed and a price of 50, the shortfall is 20, leaving 0 free and 80 billed.
            int subCoins = Math.abs(result.coinsFree - sku.getSkuPrice());
            result.coinsFree = 0;
            result.coinsBilled -= subCoins;
            return result;
        }
    }

    /**
     * 初めてアイテムを送った時に一度だけログとイベントを送る
     */
    public static void registerSendLiveItemFirstTime(Context context, int itemCount) {
        ContextHolder store = AppPreferences.Companion.getInstance(context).sendLiveItemFirstTime;
        KProperty[] properties = AppPreferences.properties;
        // The flag at index 70 of AppPreferences.properties is read here and set only after the
        // log and event are sent, so they fire once per stored preference.
        if (store.getBoolean(properties[70])) {
            //初回では無いので何もしない
            return;
        }
        AnalyticsLogger.log(new SendLiveItemFirstTimeLog(itemCount));
        AppEventBus.getDefault().post(new FirstTimeEvent());
        store.putBoolean(properties[70], true);
    }

    public static User updateUser(Context context, User user, int updatedFree, int updatedBilled) {
        User result = user.clone();
        // Each balance is checked on its own; a negative value is reported, and its field keeps
        // the clone's existing balance.
        if (updatedFree < 0) {
            logAndThrowException(String.format("negative coin found, user = %d, free = %d, billed = %d", user.id, updatedFree, updatedBilled));
        } else {
            result.coinsFree = updatedFree;
        }

        if (updatedBilled < 0) {
            logAndThrowException(String.format("negative coin found, user = %d, free = %d, billed = %d", user.id, updatedFree, updatedBilled));
        } else {
            result.coinsBilled = updatedBilled;
        }

        DebugLog.d("user coin updated. free: %d -> %d, billed: %d -> %d", user.coinsFree, result.coinsFree, user.coinsBilled, result.coinsBilled);
        FirebaseAnalytics.getInstance(context).setUserProperty("free_coin", String.valueOf(result.coinsFree));
        FirebaseAnalytics.getInstance(context).setUserProperty("coin", String.valueOf(result.coinsBilled));
        return result;
    }

    public static void logAndThrowException(String message) {
        IllegalArgumentException e = new IllegalArgumentException(message);
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
