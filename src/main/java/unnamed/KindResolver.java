package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import tv.quasalia.service.data.livearchive.comment.UnknownComment;

/**
 * The fallback adapter that MoshiAdapterSupplier kind 26 hands NumberPolymorphicJsonAdapterFactory
 * for archive comments: a "kind" label that no subtype claims (UNKNOWN, taken out of the subtype
 * map, or a new one) reads as UnknownComment, which the comment list doesn't show. GUESS (in no
 * file of the tree): an unknown comment carries nothing to write, so it writes null. Only kind 0
 * is called.
 */
public final class KindResolver extends JsonAdapter<Object> {
    public final int kind;

    public KindResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        reader.skipValue();
        return UnknownComment.INSTANCE;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        writer.nullValue();
    }
}
