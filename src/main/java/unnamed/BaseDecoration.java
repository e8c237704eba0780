/*
 * Abstract subtype of BaseWidget that adds no members.
 */
package unnamed;

public abstract class BaseDecoration extends BaseWidget {
}
