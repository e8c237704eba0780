/*
 * Device spec for phones, built from the smartphone view config with its own mapper and handler,
 * with PHONE_SPEC as a shared instance.
 */
package unnamed;

import tv.quasalia.avatar.kit.config.Info;
import tv.quasalia.avatar.kit.config.SmartphoneViewConfig;

public final class PhoneSpec extends DeviceSpec {

    public static final PhoneSpec PHONE_SPEC = new PhoneSpec(
            SmartphoneViewConfig.Companion,
            new AvatarConfigMapper(14),
            new AvatarConfigHandler(5)
    );

    public PhoneSpec(Info info, ConfigMapper mapper, ConfigHandler handler) {
        super(info, mapper, handler);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone, so every PhoneSpec equals every other and hashCode returns a
        // constant to match.
        return other instanceof PhoneSpec;
    }

    @Override
    public final int hashCode() {
        return 1100247157;
    }

    @Override
    public final String toString() {
        return "PhoneSpec";
    }
}
