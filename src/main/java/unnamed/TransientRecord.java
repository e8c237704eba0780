/*
 * ViewModelBinder whose text form prefixes getType() with "{Transient} : ".
 */
package unnamed;

public final class TransientRecord extends ViewModelBinder {

    public TransientRecord(TypeDescriptor jsonNode) {
        super(jsonNode);
    }

    @Override
    public final String toString() {
        return "{Transient} : " + this.getType();
    }
}
