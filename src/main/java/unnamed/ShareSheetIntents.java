package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import tv.quasalia.broadcastreceiver.ShareSheetBroadcastReceiver;

/**
 * The share sheet's result intents (the app's part of the merged NoticeUiKt, which stays out): the
 * chooser reports the picked target to ShareSheetBroadcastReceiver through this PendingIntent.
 */
public final class ShareSheetIntents {
    private ShareSheetIntents() {
    }

    /**
     * Request code 0 together with FLAG_UPDATE_CURRENT means that every call with an equal intent
     * reuses one PendingIntent and replaces its extras. From API 31 a mutability flag is
     * mandatory, which is why the flags differ by version.
     */
    public static PendingIntent pendingShareIntent(Context ctx, Intent shareSheetInfo) {
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 31, FLAG_UPDATE_CURRENT before
        return PendingIntent.getBroadcast(ctx, 0, shareSheetInfo,
                Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
    }

    /** This intent is explicit, so delivery goes only to ShareSheetBroadcastReceiver. */
    public static Intent shareReceiverIntent(Context context) {
        return new Intent(context, ShareSheetBroadcastReceiver.class);
    }
}
