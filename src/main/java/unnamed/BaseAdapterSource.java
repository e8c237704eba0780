/*
 * Abstract subtype of BaseWidget that declares no members of its own.
 */
package unnamed;

public abstract class BaseAdapterSource extends BaseWidget {
}
