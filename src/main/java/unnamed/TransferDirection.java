/*
 * Maps three transfer directions to the fixed numbers 0, 1 and 2, exposed through getNumber.
 */
package unnamed;

public enum TransferDirection implements Numbered {
    IN(0),
    OUT(1),
    INV(2);
    public final int number;
    TransferDirection(int number) { this.number = number; }
    @Override
    public final int getNumber() { return this.number; }
}
