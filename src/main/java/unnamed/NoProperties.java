package unnamed;

import java.util.Collections;
import java.util.Map;

/** The empty property map of a Repro event tracked without properties. */
public final class NoProperties {
    public static final Map<String, Object> INSTANCE = Collections.emptyMap();

    private NoProperties() {
    }
}
