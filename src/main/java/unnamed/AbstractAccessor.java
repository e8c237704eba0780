/*
 * Abstract subtype of BaseAccessor that adds no members of its own.
 */
package unnamed;

public abstract class AbstractAccessor extends BaseAccessor {
}
