/*
 * Abstract widget type with no members of its own; everything comes from BaseWidget.
 */
package unnamed;

public abstract class AbstractOverlayBase extends BaseWidget {
}
