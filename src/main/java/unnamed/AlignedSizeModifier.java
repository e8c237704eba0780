/*
 * Measures the wrapped content. When the node is attached and the minimum size fetched by
 * readLocal is positive, it grows each side to at least that size in pixels and records centering
 * offsets as alignment lines. Width, height and the placeable then go to a PlacementBlock for
 * placement.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class AlignedSizeModifier extends Modifier.Node implements MeasureModifier, LocalConsumerNode {
    public LinkedHashMap alignmentLines;

    @Override
    public final LayoutMetrics measure(MeasureContext scope, PlaybackSource measurable, long constraints) {
        float minSize = ((DpValue)BitmapUtils2.readLocal(this, ConstantsHolder.sharedConfig)).value;
        if(minSize < 0f) {
            minSize = 0f;
        }

        LinePoint placeable = measurable.getItemAt(constraints);
        // A NaN minimum passes the negative clamp unchanged, so it turns enforcement off here and
        // rounds to no pixels below.
        boolean enforce = this.isAttached && !Float.isNaN(minSize) && DpValue.compareFloats(minSize, 0f) > 0;
        int minPx = !Float.isNaN(minSize) ? scope.roundToPx(minSize) : 0;
        int width = enforce ? Math.max(placeable.width, minPx) : placeable.width;
        int height = enforce ? Math.max(placeable.height, minPx) : placeable.height;
        if(enforce) {
            LinkedHashMap lines = this.alignmentLines;
            // The map is created on the first enforced pass and kept on the node, so later passes
            // overwrite the same two keys.
            if(lines == null) {
                lines = new LinkedHashMap(2);
                this.alignmentLines = lines;
            }

            // Offsets that center the measured content inside the enlarged size
            int offsetX = Math.round(((float)(minPx - placeable.width)) / 2f);
            ((Map)lines).put(ConstantsHolder.defaultSpec, offsetX < 0 ? 0 : offsetX);
            // Example: minPx 48 and height 30 give round(9.0) = 9; height 60 gives -6, which is
            // stored as 0.
            int offsetY = Math.round(((float)(minPx - placeable.height)) / 2f);
            ((Map)lines).put(ConstantsHolder.defaultOptions, offsetY >= 0 ? offsetY : 0);
        }

        Map lines = this.alignmentLines;
        return scope.layout(width, height, lines == null ? MapsKt.emptyMap() : lines, new PlacementBlock(width, height, placeable));
    }
}
