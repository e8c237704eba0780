package unnamed;

import tv.quasalia.avatar.kit.config.FaceStateConfig;
import tv.quasalia.avatar.kit.config.Info;

public final class FaceSpec extends AvatarSpec {
    public static final FaceSpec DEFAULT = new FaceSpec(FaceStateConfig.Companion, new f6(12), new j10(3));

    /**
     * All FaceSpec objects count as equal whatever their constructor arguments. The constant hash
     * keeps hashCode consistent with that.
     */
    @Override // unnamed.AvatarSpec
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FaceSpec);
    }

    @Override // unnamed.AvatarSpec
    public final int hashCode() {
        return -958650356;
    }

    @Override // unnamed.AvatarSpec
    public final String toString() {
        return "FaceSpec";
    }

    public FaceSpec(Info service, nx4 interceptor, by4 factory) {
        super(service, interceptor, factory);
    }
}
