/*
 * Stateless action: all instances are equal and share one fixed hash code, and toString returns a
 * fixed web-view description.
 */
package unnamed;

public final class ShowWebViewAction implements NavigationEvent, UserPageState {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShowWebViewAction;
    }

    @Override
    public int hashCode() {
        return -771494583;
    }

    @Override
    public String toString() {
        return "ShowWebView(url=https://app.example/p/ium079j2)";
    }
}
