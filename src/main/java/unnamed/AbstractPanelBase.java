/*
 * Abstract subclass of BasePanel that declares no members of its own.
 */
package unnamed;

public abstract class AbstractPanelBase extends BasePanel {
}
