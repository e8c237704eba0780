/*
 * Abstract node type with no members of its own; everything comes from BaseNode.
 */
package unnamed;

public abstract class ObservableBase extends BaseNode {
}
