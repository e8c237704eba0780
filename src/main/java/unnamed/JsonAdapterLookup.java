package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/** A Moshi made from its builder (ArchiveLoadCallback's form: {@code new JsonAdapterLookup(builder).a(type)}). */
public final class JsonAdapterLookup {
    private final Moshi moshi;

    public JsonAdapterLookup(Moshi.Builder builder) {
        this.moshi = builder.build();
    }

    /** The adapter of the class. */
    public <T> JsonAdapter<T> a(Class<T> type) {
        return moshi.adapter(type);
    }
}
