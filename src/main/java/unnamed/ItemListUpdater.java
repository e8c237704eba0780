/*
 * Draw callback that renders two item lists onto a canvas, the first list and then the second,
 * passing the active flag to each item. Mode 0 treats the items as DrawItem and any other mode as
 * GroupDrawItem, so an item of the wrong type fails the cast. The canvas drawing flag is true only
 * while the loops run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ItemListUpdater implements Function1 {

    public final int mode;
    public final MutableState state;
    public final ArrayList firstItems;
    public final List secondItems;
    public final boolean isActive;

    public ItemListUpdater(MutableState state, ArrayList firstItems, List secondItems, boolean isActive, int i) {
        this.mode = i;
        this.state = state;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                DrawCanvas canvas = (DrawCanvas) arg;
                // Set before drawing and cleared after, so items can tell they are inside this
                // pass. If an item throws, the flag stays true.
                canvas.drawing = true;
                // The size is read once, so the lists must not change while drawing.
                int firstCount = firstItems.size();
                for (int i = 0; i < firstCount; i++) {
                    DrawItem item = (DrawItem) firstItems.get(i);
                    item.draw(canvas, isActive);
                }
                int secondCount = secondItems.size();
                for (int i = 0; i < secondCount; i++) {
                    DrawItem item = (DrawItem) secondItems.get(i);
                    item.draw(canvas, isActive);
                }
                canvas.drawing = false;
                // The value is read and discarded, so the read is the only effect. Under Compose
                // snapshot observation, such a read registers this state as a dependency of the
                // drawing.
                state.getValue();
                return Unit.INSTANCE;

            default:
                DrawCanvas canvas2 = (DrawCanvas) arg;
                canvas2.drawing = true;
                int firstCount2 = firstItems.size();
                for (int i = 0; i < firstCount2; i++) {
                    GroupDrawItem item = (GroupDrawItem) firstItems.get(i);
                    item.draw(canvas2, isActive);
                }
                int secondCount2 = secondItems.size();
                for (int i = 0; i < secondCount2; i++) {
                    GroupDrawItem item = (GroupDrawItem) secondItems.get(i);
                    item.draw(canvas2, isActive);
                }
                // Same order and flag handling as mode 0, with group items.
                canvas2.drawing = false;
                state.getValue();
                return Unit.INSTANCE;
        }
    }
}
