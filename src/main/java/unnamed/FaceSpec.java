/*
 * AvatarSpec whose instances are all equal to one another: equality checks only the type, the hash
 * code is a constant and toString is fixed. As a result, DEFAULT and any other FaceSpec are
 * interchangeable in sets and maps whatever service, interceptor and factory they were built with.
 */
package unnamed;

import tv.quasalia.avatar.kit.config.FaceStateConfig;
import tv.quasalia.avatar.kit.config.Info;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FaceSpec extends AvatarSpec {
    public static final FaceSpec DEFAULT = new FaceSpec(FaceStateConfig.Companion, new f6(12), new j10(3));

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

    public FaceSpec(Info service, Function1 interceptor, Function2 factory) {
        super(service, interceptor, factory);
    }
}
