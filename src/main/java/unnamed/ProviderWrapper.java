/*
 * Forwards getConfig to the wrapped PathClipper and inherits everything else from NoOpAction.
 */
package unnamed;

public final class ProviderWrapper extends NoOpAction {
   public final PathClipper provider;

   public ProviderWrapper(PathClipper provider) {
      this.provider = provider;
   }

   @Override
   public final Config2 getConfig() {
      return this.provider.getConfig();
   }
}
