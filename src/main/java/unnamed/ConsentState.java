/*
 * Two consent choices, each exposing its stored string through getValue.
 */
package unnamed;

public enum ConsentState {
    OPT_IN("opted_in"),
    OPT_OUT("opted_out");

    private final String value;

    public final String getValue() {
        return this.value;
    }

    ConsentState(String str) {
        this.value = str;
    }
}
