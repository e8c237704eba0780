/*
 * Logs module install request failures as an OnFailureListener. It also offers a static helper
 * that shows a VIP navigation dialog built from a remote config URL.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.dialog.VipLineNavigationDialog;

public final class VipLineNavigator implements OnFailureListener {
    @Override
    public void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }

    public static void showVipLineNavigation(final Context context, final LifecycleOwner dialogHost, final int level) {
        // Levels below 1000 return before any config or preference is read. At 1000 or more, an
        // empty URL or a set omit preference leaves str null, and nothing is shown.
        if (level >= 1000) {
            String string = FirebaseRemoteConfig.getInstance().getString("lineat_url_vip");
            String str = string.length() == 0 || AppPreferences.companion.from(context).omitVipLineNavigation.get(AppPreferences.delegates[27]) ? null : string;
            if (str != null) {
                VipLineNavigationDialog dialog = VipLineNavigationDialog.newInstance(str);
                DialogUtilsKt.show(dialog, dialogHost, "vip_line_navigation");
            }
        }
    }
}
