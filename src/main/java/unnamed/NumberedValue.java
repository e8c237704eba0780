/*
 * Anything that can report an int through getNumber.
 */
package unnamed;

public interface NumberedValue {
    int getNumber();
}
