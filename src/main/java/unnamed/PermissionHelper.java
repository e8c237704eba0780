/*
 * Requests runtime permissions and tracks temporary URI grants. The request methods check each
 * permission and answer at once when none is missing. Otherwise they store one shared callback in
 * the static callback field and ask the activity with request code 0x7B. URI grants are recorded
 * in a static list so revokeGrantedUriPermissions can undo them later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE;
    /**
     * Only the latest pending callback is held, so a second request before the first is answered
     * replaces it. It starts as a no-op.
     */
    public static Function1 callback;
    public static final ArrayList grantedUris;

    static {
        INSTANCE = new PermissionHelper();
        callback = granted -> kotlin.Unit.INSTANCE; // ReferenceDispatcher kind 24 (PermissionHelper::nullAction)
        grantedUris = new ArrayList();
    }

    public static void requestPermissions(BaseActivity activity, String[] permissions, Function1 onResult) {
        ArrayList missing = new ArrayList();
        for(int v = 0; v < permissions.length; ++v) {
            String s = permissions[v];
            // -1 is PackageManager.PERMISSION_DENIED. Every permission, not just the missing ones,
            // is passed to requestPermissions below.
            if(ContextCompat.checkSelfPermission(activity, s) == -1) {
                missing.add(s);
            }
        }
        // An empty or fully granted list calls onResult with true right away and leaves callback
        // unchanged.
        if(((String[])missing.toArray(new String[0])).length == 0) {
            onResult.invoke(Boolean.TRUE);
            return;
        }
        PermissionHelper.callback = onResult;
        activity.requestPermissions(permissions, 0x7B);
    }

    public static void requestPermissionsWithCallbacks(BaseActivity activity, String[] permissions, Function0 onAllGranted, Function1 onDenied) {
        ArrayList missing = new ArrayList();
        for(int v = 0; v < permissions.length; ++v) {
            String s = permissions[v];
            if(ContextCompat.checkSelfPermission(activity, s) == -1) {
                missing.add(s);
            }
        }
        if(((String[])missing.toArray(new String[0])).length == 0) {
            onAllGranted.invoke();
            return;
        }
        // On a refusal, the callback checks each permission again. It passes true to onDenied if
        // any is still not granted and false if all now are.
        PermissionHelper.callback = allGranted -> { if ((Boolean) allGranted) { onAllGranted.invoke(); } else { boolean stillMissing = false; for (String p : permissions) { stillMissing |= ContextCompat.checkSelfPermission(activity, p) != 0; } onDenied.invoke(stillMissing); } return kotlin.Unit.INSTANCE; }; // AttemptCallback kind 13
        activity.requestPermissions(permissions, 0x7B);
    }

    /** Runs onGranted once all the permissions are granted; a refusal does nothing (written from its callers, BroadcastSelectActivity and LiveActivity). */
    public static void request(BaseActivity activity, String[] permissions, Function0 onGranted) {
        requestPermissions(activity, permissions, granted -> { if ((Boolean) granted) { onGranted.invoke(); } return kotlin.Unit.INSTANCE; });
    }

    public static final void grantUriPermissions(Activity activity, Intent intent, Uri readUri, Uri writeUri) {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Every matching app gets flag 1 (read) on
        // readUri and flag 3 (read and write) on writeUri.
        for(ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, 65536)) {
            String packageName = info.activityInfo.packageName;
            activity.grantUriPermission(packageName, readUri, 1);
            activity.grantUriPermission(packageName, writeUri, 3);
        }
        // The list stores readUri with flag 1 and writeUri with flag 2. These stored flags, not
        // the ones granted above, are what revokeGrantedUriPermissions passes.
        Integer readFlag = 1;
        Pair readGrant = new Pair(readUri, readFlag);
        ArrayList uris = PermissionHelper.grantedUris;
        uris.add(readGrant);
        Integer writeFlag = 2;
        uris.add(new Pair(writeUri, writeFlag));
    }

    public static final void revokeGrantedUriPermissions(Context context) {
        while(true) {
            ArrayList uris = PermissionHelper.grantedUris;
            if(uris.isEmpty()) {
                return;
            }
            // Each entry is removed before the revoke is tried, so a failing revoke is logged and
            // skipped rather than retried forever.
            try {
                Pair grant = (Pair)uris.remove(0);
                context.revokeUriPermission((Uri)grant.getFirst(), ((Number)grant.getSecond()).intValue());
            }
            catch(Exception e) {
                AppLog.error("Failed to revoke permission");
            }
        }
    }
}
