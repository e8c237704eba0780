/*
 * Base type for objects that turn themselves into an org.json JSONObject through toJson.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonConvertible {

    public JsonConvertible() {
    }

    public abstract JSONObject toJson();
}
