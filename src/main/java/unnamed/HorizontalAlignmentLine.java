/*
 * Hands its two-argument block unchanged to the BindingBase constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class HorizontalAlignmentLine extends BindingBase {
    public HorizontalAlignmentLine(Function2 block) {
        super(block);
    }
}
