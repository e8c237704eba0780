/*
 * Reward item with a fixed amount and type that also logs failed feature-availability checks at
 * error level.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;

public final class VungleRewardItem implements RewardItem, OnFailureListener {
    @Override
    public int getAmount() {
        // Constant amount of 1.
        return 1;
    }

    @Override
    public String getType() {
        return "vungle";
    }

    @Override
    public void onFailure(Exception e) {
        // Only logs; the failure is not rethrown.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e);
    }
}
