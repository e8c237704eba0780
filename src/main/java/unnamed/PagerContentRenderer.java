/*
 * A draw callback that builds a new PageLayerBlock on each invoke with a DrawCanvas. The block
 * uses the captured page state, enabled flag, start coordinates and style. The source is then
 * placed through DrawCanvas.placeDefault at offset 0, 0 with that block. All inputs are fixed at
 * construction, so every call draws with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerContentRenderer implements Function1 {
    public final PageState pageState;
    public final float startX;
    public final float startY;
    public final boolean enabled;
    public final ActionCreator style;
    public final LinePoint source;

    @Override
    public final Object invoke(Object obj) {
        DrawCanvas drawCanvas = (DrawCanvas) obj;
        PageLayerBlock layerBlock = new PageLayerBlock(this.pageState, this.enabled, this.startX, this.startY, this.style);
        DrawCanvas.placeDefault(drawCanvas, this.source, 0, 0, layerBlock, 4);
        return Unit.INSTANCE;
    }

    public PagerContentRenderer(LinePoint linePoint, PageState pageState2, boolean z, float f, float f2, ActionCreator style2) {
        this.source = linePoint;
        this.pageState = pageState2;
        this.enabled = z;
        this.startX = f;
        this.startY = f2;
        this.style = style2;
    }
}
