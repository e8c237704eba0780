/*
 * Anything that reports one integer value through getNumber.
 */
package unnamed;

public interface Numbered {
    int getNumber();
}
