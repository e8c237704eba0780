/*
 * Declares an abstract BaseWidget subtype that adds no members.
 */
package unnamed;

public abstract class ContentPanelBase extends BaseWidget {
}
