/*
 * Implements LiveActivityProvider by keeping one BaseLiveActivity reference.
 */
package unnamed;

public final class ProviderHolder implements LiveActivityProvider {
    public final BaseLiveActivity provider;

    public ProviderHolder(BaseLiveActivity provider) {
        this.provider = provider;
    }
}
