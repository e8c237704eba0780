/*
 * Object.clone makes a shallow copy, so both copies share the same dialogShape. A
 * CloneNotSupportedException is reported and null is returned.
 */
package unnamed;

public final class CloneableHolder implements Cloneable {
    public DialogShape dialogShape;

    @Override
    public final CloneableHolder clone() {
        try {
            return (CloneableHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
