/*
 * Holds the outcome of loading an animation composition, either a value or an error; each
 * constructor sets one of them and leaves the other null.
 */
package unnamed;

import java.util.Arrays;

public final class LoadResult {

    public final Throwable error;
    public final AnimationComposition value;

    public LoadResult(AnimationComposition composition) {
        this.value = composition;
        this.error = null;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LoadResult) {
            LoadResult lottieResult = (LoadResult) o;
            AnimationComposition composition = this.value;
            // Values match only by identity, and errors match by their toString text; a result
            // holding neither equals only itself.
            if (composition != null && composition == lottieResult.value) {
                return true;
            }
            Throwable th = this.error;
            return th != null && lottieResult.error != null && th.toString().equals(lottieResult.error.toString());
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error != null ? this.error.toString() : null});
    }

    public LoadResult(Throwable throwable) {
        this.error = throwable;
        this.value = null;
    }
}
