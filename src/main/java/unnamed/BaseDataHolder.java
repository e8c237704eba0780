/*
 * Abstract subtype of BaseWidget that declares no members, so subclasses inherit BaseWidget's
 * behaviour unchanged.
 */
package unnamed;

public abstract class BaseDataHolder extends BaseWidget {
}
