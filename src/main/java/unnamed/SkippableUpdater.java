/*
 * Value wrapper around a Compose Composer whose equality, hash and string form all follow the
 * wrapped composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public final class SkippableUpdater {
    public final Composer composer;

    @Override
    public final boolean equals(Object object) {
        return object instanceof SkippableUpdater && EqualityChecks.areEqual(this.composer, ((SkippableUpdater) object)
            .composer);
    }

    @Override
    public final int hashCode() {
        // A null composer makes this throw NullPointerException.
        return this.composer.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippableUpdater(composer=" + this.composer + ')';
    }

    public SkippableUpdater(Composer composer) {
        this.composer = composer;
    }
}
