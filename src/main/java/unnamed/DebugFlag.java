/*
 * A named debug switch that adds itself to the shared allFlags set when constructed and reports
 * whether its key is enabled in DebugFlagSettings.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class DebugFlag {
    public static final HashSet allFlags;
    public final String name;
    public final String key;

    static {
        allFlags = new HashSet();
    }

    public DebugFlag(String name, String key) {
        this.name = name;
        this.key = key;
        DebugFlag.allFlags.add(this);
    }

    public boolean isEnabled() {
        HashSet enabledKeys = DebugFlagSettings.enabledKeys;
        String key = this.key;
        if(!enabledKeys.contains(key)) {
            String buildType = Build.TYPE;
            // On eng or userdebug builds, a key like "x:dev" also enables flag "x"; other builds
            // need the plain key.
            if(!"eng".equals(buildType) && !"userdebug".equals(buildType) || !enabledKeys.contains(key.concat(":dev"))) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isSupported();
}
