/*
 * Click listener that starts a system settings screen from the host activity: kind 0 opens sound
 * settings, and any other kind opens accessibility settings, through the platform's implicit
 * intent actions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final LiveBroadcastActivity2 host;

    public final int kind;

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Context host = this.host;
        host.startActivity(new Intent(i == 0 ? "android.settings.SOUND_SETTINGS" : "android.settings.ACCESSIBILITY_SETTINGS"));
    }

    public SettingsClickListener(LiveBroadcastActivity2 liveBroadcastActivity2, int i) {
        super();
        this.kind = i;
        this.host = liveBroadcastActivity2;
    }
}
