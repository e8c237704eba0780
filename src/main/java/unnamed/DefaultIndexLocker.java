/*
 * Subclass of ej4 with a shared DEFAULT instance built from 0, 0 and 3, whose c override ignores
 * its inputs and only calls writer.l(0).
 */
package unnamed;

public final class DefaultIndexLocker extends ej4 {
    public static final DefaultIndexLocker DEFAULT = new DefaultIndexLocker(0, 0, 3);

    @Override
    public final void c(vn1 inputs, t00 frame, tjb writer, gla trace, hg9 report) {
        writer.l(0);
    }

    public DefaultIndexLocker(int kindValue, int operandCount, int flags) {
        super(kindValue, operandCount, flags);
    }
}
