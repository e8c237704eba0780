// Stand-in for Repro's io.repro.android.notification.IntentHandler (not served): the activity that
// opens a Repro push. The app only checks `activity is IntentHandler`; nothing here starts one.
package io.repro.android.notification;

import android.app.Activity;

public class IntentHandler extends Activity {
}
