/*
 * Holds a map together with a validity flag that starts out true.
 */
package unnamed;

import java.util.HashMap;

public final class ConfigHolder7 {

    public final HashMap map;
    public boolean valid;

    public ConfigHolder7(final HashMap map) {
        this.map = map;
        this.valid = true;
    }
}
