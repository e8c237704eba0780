/*
 * A Comparator whose rule is picked by kind. target holds that rule's data: selector functions, a
 * two-argument function, an index lookup, or camera output configs for any other kind.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

import tv.quasalia.service.data.LiveComment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.comparisons.ComparisonsKt;
import androidx.camera.core.Preview;

public final class MultiComparator implements Comparator {
    public final int kind;
    public final Object target;

    public MultiComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Selectors run in order and the first non-zero result decides; compareValues
                // places null before any non-null value.
                for (Function1 selector : (Function1[]) this.target) {
                    int compareNullable = ComparisonsKt.compareValues((Comparable) selector.invoke(obj), (Comparable) selector.invoke(obj2));
                    if (compareNullable != 0) {
                        return compareNullable;
                    }
                }
                return 0;
            case 1:
                // Kinds 1, 3 and 4 all use the function's Number result as the comparison.
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            case 2:
                IndexLookup lookup = (IndexLookup) this.target;
                // Reversed order: with indices 2 and 5, the result is 5 - 2 = 3, so the element
                // with the higher index sorts first.
                return lookup.getIndex(obj2) - lookup.getIndex(obj);
            case 3:
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            case 4:
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            // Reached for any kind outside 0 to 4.
            default:
                // PreviewUseCase targets sort first, MediaCodec targets last
                androidx.camera.core.impl.SessionConfig.OutputConfig first = (androidx.camera.core.impl.SessionConfig.OutputConfig) obj;
                androidx.camera.core.impl.SessionConfig.OutputConfig second = (androidx.camera.core.impl.SessionConfig.OutputConfig) obj2;
                Class firstClass = first.getSurface().getContainerClass();
                // Ranks are Preview 0, MediaCodec 2 and any other class 1; MediaCodec against
                // Preview gives 2 - 0 = 2.
                int firstRank = firstClass == MediaCodec.class ? 2 : firstClass == Preview.class ? 0 : 1;
                Class secondClass = second.getSurface().getContainerClass();
                int secondRank;
                if (secondClass == MediaCodec.class) {
                    secondRank = 2;
                } else if (secondClass != Preview.class) {
                    secondRank = 1;
                } else {
                    secondRank = 0;
                }
                return firstRank - secondRank;
        }
    }
}
