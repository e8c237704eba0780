/*
 * Contract for a fetch that may throw IOException and that can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface StreamFetcher {
    void cancel();

    void fetch() throws IOException;
}
