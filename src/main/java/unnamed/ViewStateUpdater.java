/*
 * Groups three callbacks on one zoom-and-pan controller, chosen by kind: kinds 0 and 1 store an
 * unpacked size value into the controller's offset or size, and any other kind copies the
 * controller's scale and x/y offsets onto a graphics layer.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewStateUpdater implements Function1 {
    public final int kind;
    public final ZoomPanController controller;

    public ViewStateUpdater(ZoomPanController zoomPanController, int i) {
        this.kind = i;
        this.controller = zoomPanController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ZoomPanController zoomPanController = this.controller;
        switch (this.kind) {
            case 0:
                zoomPanController.offset = SerialKind.unpack(((PackedSize) obj).packed);
                return unit;
            case 1:
                long packedSize = ((PackedSize) obj).packed;
                // The log line shows the offset held when the size arrives, before size is
                // overwritten.
                DebugLogger.log("layoutSize: ".concat(TimeValue.format(zoomPanController.offset)));
                zoomPanController.size = SerialKind.unpack(packedSize);
                return unit;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // These values are read for the log line and read again below when applied to the
                // layer.
                float scale = zoomPanController.getScaleValue();
                float translationX = ((Number) zoomPanController.offsetX.getValue()).floatValue();
                float translationY = ((Number) zoomPanController.offsetY.getValue()).floatValue();
                DebugLogger.log("scale: " + scale + ", offsetX: " + translationX + ", offsetY: " + translationY);
                // Scale goes equally to both axes, so the layer zooms without changing its aspect
                // ratio.
                graphicsLayerScope.setScaleX(zoomPanController.getScaleValue());
                graphicsLayerScope.setScaleY(zoomPanController.getScaleValue());
                graphicsLayerScope.setTranslationX(((Number) zoomPanController.offsetX.getValue()).floatValue());
                graphicsLayerScope.setTranslationY(((Number) zoomPanController.offsetY.getValue()).floatValue());
                return unit;
        }
    }
}
