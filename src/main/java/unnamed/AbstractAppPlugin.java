/*
 * Abstract subclass of BaseWidget that adds no members of its own.
 */
package unnamed;

public abstract class AbstractAppPlugin extends BaseWidget {
}
