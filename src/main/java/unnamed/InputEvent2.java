/*
 * Kinds of user input event: a click, a selection or a text change.
 */
package unnamed;

public enum InputEvent2 {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
