/*
 * Closeable bundle of providers and helpers. close only shuts the DatabaseSession that
 * databaseProvider returns and leaves every other field untouched.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {
    public q7a databaseProvider;
    public SectionController clock;
    public q7a writerProvider;
    public q7a sessionProvider;
    public q7a fileSource;
    public DerWriter lock;

    public ResourceHolder() {
    }

    @Override 
    public final void close() {
        ((DatabaseSession) this.databaseProvider.get()).close();
    }
}
