/*
 * Abstract socket listener whose closing, message and closed callbacks do nothing unless a
 * subclass overrides them.
 */
package unnamed;

public abstract class pkd {
    public void onClosing(nkd webSocket, int i, String str) {
    }

    public void onMessage(nkd webSocket, ElementValue elementValue) {
    }

    public void onClosed(nkd webSocket, int i, String str) {
    }
}
