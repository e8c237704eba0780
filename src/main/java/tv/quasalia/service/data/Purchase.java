/*
 * Read-only record of one item purchase parsed from server JSON, with status codes and checks for
 * the consumed and expired states. Equality depends on id alone.
 */
package tv.quasalia.service.data;

import org.json.JSONObject;

import tv.quasalia.util.JsonUtils;

public class Purchase {
    /**
     * A missing status parses to -1, which is STATUS_UNDEFINED.
     */
    public static final int STATUS_UNDEFINED = -1;
    public static final int STATUS_PURCHASED = 0;
    public static final int STATUS_CONSUMED = 1;
    public static final int STATUS_EXPIRED = 2;

    public Purchase(JSONObject json) {
        // Tries three alternative key names, with -1 as the fallback; body likewise tries three
        // keys.
        id = JsonUtils.optLongs(json, -1L, "id", "item_purchase_id", "purchase_id");
        itemId = json.optInt("item_id", -1);
        userId = json.optLong("user_id", -1);
        liveSessionId = json.optLong("live_session_id", -1);
        status = json.optInt("status", -1);
        created = json.optLong("created", -1);
        expire = json.optLong("expire", -1);
        body = JsonUtils.optStrings(json, "body", "data", "Data");
    }

    @Override
    public boolean equals(Object obj) {
        // Two purchases whose ids both defaulted to -1 compare equal.
        if (obj instanceof Purchase) return this.id == ((Purchase) obj).id;
        else return (this == obj);
    }

    public boolean isConsumed() {
        return status == STATUS_CONSUMED;
    }

    public boolean isExpired() {
        return status == STATUS_EXPIRED;
    }

    public final long id;
    public final int itemId;
    public final long userId;
    public final long liveSessionId;
    public final int status;
    public final long created;
    public final long expire;
    public final String body;
}
