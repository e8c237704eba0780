package unnamed;

import kotlin.Lazy;

/** The live archive's comment list request: adapter reads its answer (LiveArchiveCommentsInfo). */
public class LiveArchiveCommentsApi {
    public final Lazy adapter;

    public LiveArchiveCommentsApi(Lazy adapter) {
        this.adapter = adapter;
    }
}
