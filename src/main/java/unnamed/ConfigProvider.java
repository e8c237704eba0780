/*
 * Subtype of ProviderBase that declares no members of its own.
 */
package unnamed;

public interface ConfigProvider extends ProviderBase {
}
