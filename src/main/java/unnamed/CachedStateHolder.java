/*
 * Wraps a tta value and, unless AppContainer.isSimple reports it simple, builds a PathClipper from
 * it once at construction; for a simple value cacheHandle stays null. toConfig copies the a, b, c
 * and d fields into a new Config2. Equality and hash use only the wrapped value, so the handle
 * never affects them.
 */
package unnamed;

public final class CachedStateHolder extends NoOpAction {
    public final tta config;
    public final PathClipper cacheHandle;

    public CachedStateHolder(tta config) {
        this.config = config;
        PathClipper handle = null;
        if (!AppContainer.isSimple(config)) {
            PathClipper path = PathPool.acquire();
            PathClipper.setRect(path, config);
            handle = path;
        }
        this.cacheHandle = handle;
    }

    @Override
    public final Config2 toConfig() {
        tta rect = this.config;
        return new Config2(rect.a, rect.b, rect.c, rect.d);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof CachedStateHolder) {
                tta other = ((CachedStateHolder)object).config;
                if (this.config.equals(other)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }
}
