/*
 * Names three touch input modes; ordinals follow declaration order, 0 to 2.
 */
package unnamed;

public enum TouchInputMode {
    Default,
    UserInput,
    PreventUserInput;

    TouchInputMode() {
    }
}
