/*
 * Base type for objects that can produce an org.json JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonSource {
    public abstract JSONObject toJson();
}
