/*
 * Turns an app component on or off through PackageManager and logs the result under the
 * PackageManagerHelper tag. Any exception is caught and logged rather than thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentToggler {
    public static final String TAG = WorkLogger.n("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String state = enabled ? "enabled" : "disabled";
        String tag = TAG;
        try {
            // States 1 and 2 are COMPONENT_ENABLED_STATE_ENABLED and
            // COMPONENT_ENABLED_STATE_DISABLED. The final 1 is DONT_KILL_APP, so the process is
            // not killed by the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            WorkLogger.g().d(tag, cls.getName() + " " + state);
        } catch (Exception e) {
            WorkLogger.g().d(tag, AppUtils.concat3(cls.getName(), " could not be ", state), e);
        }
    }
}
