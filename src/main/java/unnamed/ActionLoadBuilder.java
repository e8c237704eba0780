/*
 * Turns a three-argument function into an ActionCreator. create takes a path from PathPool and
 * lets the function draw into it, passing the path, the size wrapped in a TimeValue, and the text
 * direction. It then closes the path and returns it inside a ProviderWrapper.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function3;

public final class ActionLoadBuilder implements ActionCreator {
    public final Function3 action;

    @Override
    public final NoOpAction create(long size, TextDirection direction, Density density) {
        PathClipper path = PathPool.obtain();
        TimeValue timeValue = new TimeValue(size);
        this.action.invoke(path, timeValue, direction);
        path.close();
        return new ProviderWrapper(path);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        ActionLoadBuilder that = other instanceof ActionLoadBuilder ? (ActionLoadBuilder) other : null;
        // Equal only when both builders wrap the same function instance, compared by reference
        // rather than by the function's equals.
        return (that != null ? that.action : null) == this.action;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    public ActionLoadBuilder(Function3 action) {
        super();
        this.action = action;
    }
}
