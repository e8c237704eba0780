/*
 * Two share method constants, email and qrCode, with no state.
 */
package unnamed;

public enum ShareMethod {
    email,
    qrCode;

    private ShareMethod() {
    }
}
