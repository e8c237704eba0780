/*
 * Payload variant that carries one JSONObject as passed in.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload2 extends PayloadBase {
    public final JSONObject json;

    public JsonPayload2(JSONObject json) {
        this.json = json;
    }
}
