/*
 * Holds three final strings given by the caller. The mode argument does not change what is stored:
 * mode 1 and every other mode assign the same three arguments unchanged.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo4 {
    public final String name;
    public final String tag;
    public final String value;

    public DeviceInfo4(String name, String tag, String value, int mode) {
        switch (mode) {
            case 1:
                this.name = name;
                this.tag = tag;
                this.value = value;
                return;
            default: {
                String release = Build.VERSION.RELEASE;
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                this.name = name;
                this.tag = tag;
                this.value = value;
                return;
            }
        }
    }
}
