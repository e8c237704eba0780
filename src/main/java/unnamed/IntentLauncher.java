/*
 * Holds an Intent with activity options; launch sets the given Uri as the Intent's data and starts
 * the activity. The Intent is shared, so each launch overwrites the data from the previous one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class IntentLauncher {
    public final Intent intent;
    public final Bundle options;

    public IntentLauncher(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }

    public final void launch(Context context, Uri data) {
        intent.setData(data);
        context.startActivity(intent, options);
    }
}
