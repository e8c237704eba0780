/*
 * Encodes an assignments source by reading its assignments list and adding it to the encoder
 * context under the "assignments" key. INSTANCE is one shared encoder with no state of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ValueEncoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldKey assignmentsKey = FieldKey.named("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        AssignmentsSource source = (AssignmentsSource) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The source must be an AssignmentsData, or this cast throws ClassCastException.
        List assignments = ((AssignmentsData) source).assignments;
        encoderContext.add(assignmentsKey, assignments);
    }
}
