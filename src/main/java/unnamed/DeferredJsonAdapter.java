/*
 * Moshi adapter that forwards reading, writing and toString to a delegate assigned later through
 * its public field. Until the delegate is set, fromJson and toJson hand a not-ready message to
 * ConfigurableDispatcher.throwIllegalState instead of converting anything.
 */
package unnamed;

import java.lang.reflect.Type;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class DeferredJsonAdapter extends JsonAdapter {

    public final Type type;

    public final String name;

    public final Object cacheKey;
    /**
     * Null until assigned from outside; every read and write checks it on each call.
     */
    public JsonAdapter delegate;

    public DeferredJsonAdapter(Type type, String name, Object cacheKey) {
        this.type = type;
        this.name = name;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            return jsonAdapter.fromJson(jsonReader);
        }
        ConfigurableDispatcher.throwIllegalState("JsonAdapter isn't ready");
        // Reached only if the state helper returns without throwing.
        return null;
    }

    @Override
    public final void toJson(JsonWriter2 jsonWriter, Object obj) {
        JsonAdapter jsonAdapter = this.delegate;
        if (jsonAdapter != null) {
            jsonAdapter.toJson(jsonWriter, obj);
        } else {
            ConfigurableDispatcher.throwIllegalState("JsonAdapter isn't ready");
        }
    }

    @Override
    public final String toString() {
        JsonAdapter jsonAdapter = this.delegate;
        // Falls back to the superclass description while no delegate is set.
        return jsonAdapter != null ? jsonAdapter.toString() : super.toString();
    }
}
