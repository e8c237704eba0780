/*
 * UiBuilders subtype whose only addition is a toString that returns SUCCESS.
 */
package unnamed;

public final class SuccessState extends UiBuilders {
    public final String toString() {
        return "SUCCESS";
    }
}
