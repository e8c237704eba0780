/*
 * Four verification modes: none, approval, code, or undefined.
 */
package unnamed;

public enum VerificationMethod {
    NONE,
    APPROVAL,
    CODE,
    UNDEFINED
}
