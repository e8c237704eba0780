package unnamed;

import kotlin.Lazy;

/**
 * A suspended API request whose JSON answer SwitchCallback2 parses with the adapter (a Moshi
 * JsonAdapter, made on first use) into the model the request returns.
 */
public class JsonApiRequest {
    public final Lazy adapter;

    public JsonApiRequest(Lazy adapter) {
        this.adapter = adapter;
    }
}
