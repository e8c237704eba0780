package unnamed;

/**
 * Adds nothing to BindingBase; the block goes straight to its constructor.
 */
public final class HorizontalAlignmentLine extends BindingBase {
    public HorizontalAlignmentLine(SuspendFunction2 block) {
        super(block);
    }
}
