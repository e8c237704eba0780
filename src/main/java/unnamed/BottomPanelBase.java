/*
 * Declares an abstract BaseWidget subtype with no members, for other classes to extend.
 */
package unnamed;

public abstract class BottomPanelBase extends BaseWidget {}
