/*
 * Keeps, as Compose snapshot state, an index range around the chunk that holds the current index.
 * The range is widened by the prefetch distance on both sides and clamped at 0. setCurrentIndex
 * writes a new range only when the index changes, and getValue reads the state so snapshot readers
 * see each update.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class VisibleRangeState implements CoroutineTask {
    public final int chunkSize;
    public final int prefetchDistance;
    public final hs8 rangeState;
    public int currentIndex;

    public VisibleRangeState(int initialIndex, int chunkSize, int prefetchDistance) {
        this.chunkSize = chunkSize;
        this.prefetchDistance = prefetchDistance;
        // Range around the current chunk, widened by the prefetch distance on both sides
        int chunkIndex = (initialIndex / chunkSize) * chunkSize;
        int prefStart = Math.max(chunkIndex - prefetchDistance, 0);
        int prefEnd = chunkIndex + chunkSize + prefetchDistance;
        this.rangeState = SnapshotStateKt.mutableStateOf(MathUtils.C0(prefStart, prefEnd), FanclubLogger.h);
        this.currentIndex = initialIndex;
    }

    public final void setCurrentIndex(int index) {
        // Moving to another index inside the same chunk still writes a range equal to the old one.
        if (index != this.currentIndex) {
            this.currentIndex = index;
            int chunkIndex = (index / this.chunkSize) * this.chunkSize;
            int prefStart = Math.max(chunkIndex - this.prefetchDistance, 0);
            int prefEnd = chunkIndex + this.chunkSize + this.prefetchDistance;
            ((MutableState) this.rangeState).setValue(MathUtils.C0(prefStart, prefEnd));
        }
    }

    @Override
    public final Object getValue() {
        return (ey5) ((MutableState) this.rangeState).getValue();
    }
}
