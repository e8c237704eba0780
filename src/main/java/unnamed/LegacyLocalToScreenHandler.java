/*
 * Function1 that receives a TransformMatrix and, when the node's focus state holds coordinates
 * whose e() check passes, calls their E method with the matrix values; with no coordinates or a
 * failing check the matrix is left unchanged. The call always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LegacyLocalToScreenHandler extends yy4 implements Function1 {
    public final TextInputModifierNode node;

    public LegacyLocalToScreenHandler(TextInputModifierNode textInputModifierNode) {
        super(1, LiveRoomUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = textInputModifierNode;
    }

    @Override
    public final Object invoke(Object matrix) {
        float[] values = ((TransformMatrix) matrix).values;
        jj6 coordinates = (jj6) ((MutableStateImpl) node.focusState).getValue();
        if (coordinates != null) {
            if (!coordinates.e()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.E(values);
            }
        }
        return Unit.INSTANCE;
    }
}
