/*
 * Contract for building a JsonModel from a JSONObject with a UtilityHub; may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
   JsonModel parseFromJson(UtilityHub context, JSONObject json) throws JSONException;
}
