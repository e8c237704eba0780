package unnamed;

import com.squareup.moshi.JsonAdapter;

/**
 * The streaming users request: adapter reads its answer (StreamingUsers); an error body goes
 * through it too.
 */
public class StreamingApi {
    public final JsonAdapter adapter;

    public StreamingApi(JsonAdapter adapter) {
        this.adapter = adapter;
    }
}
