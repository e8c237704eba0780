package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The mirroring prepare dialog's notification switch: its click opens the app's notification
 * settings (GiftViewModel2 rechecks the app's and the "MirroringBroadcastComment" channel's
 * setting on resume, which is what the switch shows). GUESS: the click's body is in no file.
 */
public final class ClickHandlerModel implements View.OnClickListener {
    public GiftViewModel2 value;

    @Override
    public void onClick(View view) {
        ShareState stateHolder = value.stateHolder;
        if (stateHolder == null) return;
        FragmentActivity activity = ((ContextHolder2) stateHolder).fragment.getActivity();
        if (activity == null) return;
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }
}
